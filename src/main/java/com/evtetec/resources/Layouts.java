package com.evtetec.resources;

/**
 * The layouts that this code reads under these names.
 */
public final class Layouts {
    public static final int component_overflow_item = R.layout.component_overflow_item;
}
