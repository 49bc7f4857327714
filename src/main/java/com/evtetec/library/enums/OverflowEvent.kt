/*
 * Four overflow events: dismiss, reset, back, and apply filters.
 */
package com.evtetec.library.enums

enum class OverflowEvent {
    DISMISS, RESET, BACK, APPLY_FILTERS;
}
