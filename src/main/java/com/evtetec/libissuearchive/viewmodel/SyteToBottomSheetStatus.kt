/*
 * Two states, EXPANDED and HIDDEN, for the archive's sort bottom sheet.
 */
package com.evtetec.libissuearchive.viewmodel

enum class SyteToBottomSheetStatus {
    EXPANDED,
    HIDDEN
}
