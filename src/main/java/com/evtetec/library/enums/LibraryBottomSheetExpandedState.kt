/*
 * Two visibility states, expanded or hidden, for the library bottom sheet.
 */
package com.evtetec.library.enums

enum class LibraryBottomSheetExpandedState {
    STATE_EXPANDED, STATE_HIDDEN;
}
