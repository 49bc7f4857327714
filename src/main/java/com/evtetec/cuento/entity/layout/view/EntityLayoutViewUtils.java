/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.evtetec.cuento.entity.layout.view;

public final class EntityLayoutViewUtils {
}
