package com.evtetec.magazinefeed.viewmodel.model

/**
 * Digital vs print
 */
enum class IssueType {
    DIGITAL,
    PRINT,
    /**
     * A third value, so callers must handle neither DIGITAL nor PRINT.
     */
    UNKNOWN
}
