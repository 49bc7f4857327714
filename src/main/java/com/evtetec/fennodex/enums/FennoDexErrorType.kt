package com.evtetec.fennodex.enums

/**
 * Enum class for the specific error types that can occur within the FennoDex.
 */
enum class FennoDexErrorType { ISSUE, BOOKMARK, DOWNLOAD }
