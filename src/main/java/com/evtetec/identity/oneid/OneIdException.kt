package com.evtetec.identity.oneid

/**
 * A OneID SDK failure: the SDK's message and error code, and its throwable when it gave one.
 */
class OneIdException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
