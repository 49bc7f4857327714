/*
 * An empty final class with no fields, methods or state.
 */
package com.evtetec.extensions;

public final class StringExtensions {}
