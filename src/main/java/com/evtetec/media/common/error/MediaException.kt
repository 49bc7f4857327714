/*
 * Describes a media failure by reason, component, feature, error code, severity and segment. An
 * instrumentation code built from these fields at construction identifies the failure. Equality,
 * hashing and the string form use these fields but leave out the message and the cause.
 */
package com.evtetec.media.common.error

class MediaException(
    val reason: Reason,
    val component: String,
    val feature: String,
    val errorCode: String,
    message: String? = null,
    cause: Throwable? = null,
    var severity: Severity = Severity.FAILURE,
    private val segment: String = "PE"
) : Exception(message, cause) {

    /**
     * For example, NOT_ENTITLED, "PA", "", "000" with the default segment gives "A-PE-3 PA--000".
     * It is computed once, at construction.
     */
    val instrumentationCode: String =
        ERROR_HEADER + "-" + segment + "-" + reason.code + " " + component + "-" + feature + "-" + errorCode

    /**
     * Two exceptions with different messages or causes are equal if their fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaException) return false

        if (reason != other.reason) return false
        if (component != other.component) return false
        if (feature != other.feature) return false
        if (errorCode != other.errorCode) return false
        if (segment != other.segment) return false
        if (severity != other.severity) return false
        if (instrumentationCode != other.instrumentationCode) return false

        return true
    }

    /**
     * Severity is a var, so changing it alters the hash of an exception already stored in a
     * hash-based collection.
     */
    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + component.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + segment.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + instrumentationCode.hashCode()
        return result
    }


    /**
     * The message and the cause are not included in this text.
     */
    override fun toString(): String {
        return "MediaException(reason=$reason, component='$component', feature='$feature', errorCode='$errorCode', segment='$segment', severity=$severity, instrumentationCode='$instrumentationCode')"
    }

    companion object {
        const val ERROR_HEADER = "A"
    }
}
