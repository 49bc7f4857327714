/*
 * Exception carrying an optional error code, component name and private instrumentation code,
 * which outside code can read but not set. Two instances are equal only when they have the same
 * exact class and all three values match.
 */
package com.evtetec.dtci.authentication.manager.error

class AuthManagerException :
    Exception() {

    var errorCode: AuthManagerErrorCode? = null
        private set
    var component: String? = null
        private set
    private var instrumentationCode: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means a subclass instance never equals
        // an AuthManagerException.
        if (javaClass != other?.javaClass) return false

        other as AuthManagerException

        if (errorCode != other.errorCode) return false
        if (component != other.component) return false
        if (instrumentationCode != other.instrumentationCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so unset fields add nothing
        // before the next multiplication.
        var result = errorCode.hashCode()
        result = 31 * result + component.hashCode()
        result = 31 * result + instrumentationCode.hashCode()
        return result
    }
}
