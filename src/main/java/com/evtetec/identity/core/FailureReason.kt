package com.evtetec.identity.core

/**
 * Identifies one of the reasons that an operation may have failed
 */
enum class FailureReason {
    /** Indicates that the operation is not permitted in the current state */
    INVALID_STATE,

    /** Indicates that the user cancelled the operation */
    USER_CANCELLED,

    /** Indicates that the reason for the failure is not expressed by other types */
    UNKNOWN
}
