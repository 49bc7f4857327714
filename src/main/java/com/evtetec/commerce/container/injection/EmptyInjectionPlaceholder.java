/*
 * Declares an empty final class with no fields or methods.
 */
package com.evtetec.commerce.container.injection;

public final class EmptyInjectionPlaceholder {
}
