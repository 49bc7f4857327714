/*
 * The three outcomes a sort and filter dialog can report.
 */
package com.evtetec.libissuearchive.sort

enum class SortFilterDialogActions {
    DISMISS,
    RESET,
    APPLY
}
