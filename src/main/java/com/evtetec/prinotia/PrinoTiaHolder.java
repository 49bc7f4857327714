/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com.evtetec.prinotia;

public final class PrinoTiaHolder {
}
