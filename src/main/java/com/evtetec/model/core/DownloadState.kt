/*
 * Five download lifecycle states, with helpers grouping them into active and terminal sets.
 */
package com.evtetec.model.core

enum class DownloadState {
    QUEUED,
    INCOMPLETE_PAUSED,
    INCOMPLETE_EXECUTING,
    COMPLETE_ERROR,
    COMPLETE_SUCCESS;

    /**
     * INCOMPLETE_PAUSED counts as neither active nor terminal.
     */
    val active: Boolean
        get() = this == QUEUED || this == INCOMPLETE_EXECUTING
    val terminal: Boolean
        get() = this == COMPLETE_SUCCESS || this == COMPLETE_ERROR
}
