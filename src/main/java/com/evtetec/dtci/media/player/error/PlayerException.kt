/*
 * Wraps an ErrorCode as a throwable with an instrumentation tag; equality and hashing use only the
 * error code and component code, ignoring message and cause.
 */
package com.evtetec.dtci.media.player.error

open class PlayerException constructor(val errorCode: ErrorCode, val componentInstrumentationCode: String = "", message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * NOT_ENTITLED with component "X1" yields "A-PA-3 X1"; an empty component code leaves a
     * trailing space.
     */
    val instrumentationCode: String = "A-PA-${errorCode.code} ${componentInstrumentationCode}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass instance never equals anything but itself.
        if (PlayerException::class.java != other?.javaClass) return false
        other as PlayerException

        if (errorCode != other.errorCode) return false
        if (componentInstrumentationCode != other.componentInstrumentationCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + componentInstrumentationCode.hashCode()
        return result
    }
}
