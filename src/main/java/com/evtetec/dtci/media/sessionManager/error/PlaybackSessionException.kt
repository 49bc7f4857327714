/*
 * Carries a playback-session error code with an optional component name and derives a fixed
 * instrumentation string from both. Equality and hashing use the code, the component and that
 * string, so message and cause never affect them.
 */
package com.evtetec.dtci.media.sessionManager.error

class PlaybackSessionException(
    val errorCode: PlaybackSessionErrorCode,
    private val component: String = "",
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {
    /**
     * With the default empty component this reads "PS--" followed by the code; component "drm"
     * gives "PS-drm-" followed by the code.
     */
    val instrumentationCode: String = "PS-$component-${errorCode.code}"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // The class is compared exactly, so an instance of any subclass never equals a plain
        // instance.
        if (PlaybackSessionException::class.java != other?.javaClass) {
            return false
        }

        other as PlaybackSessionException

        if (errorCode != other.errorCode) {
            return false
        }

        if (component != other.component) {
            return false
        }

        return instrumentationCode == other.instrumentationCode
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + component.hashCode()
        result = 31 * result + instrumentationCode.hashCode()

        return result
    }
}
