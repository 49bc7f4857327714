package com.evtetec.libissuearchive.viewmodel

/**
 * The reducer below sets UPDATE_DATA, APPLY_FILTERS, ERROR and RESTORE.
 */
enum class SyteToViewStateStatus {
    /**
     * The data needs to be changed.
     */
    UPDATE_DATA,

    /**
     * A changed set of filters has been applied.
     */
    APPLY_FILTERS,

    NO_OP,

    EMPTY,

    /**
     * There's been an error.
     */
    ERROR,

    /**
     * Restoring the ui state.
     */
    RESTORE
}
