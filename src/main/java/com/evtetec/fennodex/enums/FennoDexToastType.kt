package com.evtetec.fennodex.enums

/**
 * Enum class for the specific toast types that can be shown within the FennoDex.
 */
enum class FennoDexToastType { BOOKMARK_ADDED, BOOKMARK_REMOVED }
