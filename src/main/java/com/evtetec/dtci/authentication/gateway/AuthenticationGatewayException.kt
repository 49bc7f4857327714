package com.evtetec.dtci.authentication.gateway

/**
 * An exception is an abnormal event that may occur during the execution of a program, that
 * requires special processing.
 *
 * [AuthenticationGatewayException] is a special type of an [Exception], that is thrown
 * while fetching an [com.evtetec.dtci.media.datasource.model.MediaItem] and the content that
 * it represents. It will be encountered when the content is not authorized, not
 * authenticated, or any other unexpected errors.
 * In order to be able to let the client understand what the error refers to, and use it for
 * the debugging process, the following properties have been added, in addition to the standard
 * error message:
 *   - [errorCode]  enumerated error code used for getting the error reason
 *   - [instrumentationCode] error code used to log the error for instrumentation.
 *   - [component] name of the component that is throwing the exception
 *
 * @param errorCode code which classifies this error
 * @param component component that is related with the current error
 * @param message details of the error, if any
 * @param cause the cause of the error, if known
 */
class AuthenticationGatewayException(

    val errorCode: ErrorCode,
    private val component: String = "GW",
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Combines prefix, component and code. For example, NOT_AUTHORIZED with the default component
     * "GW" gives "PA-GW-3".
     */
    val instrumentationCode = "PA-$component-${errorCode.code}"

    /**
     * Equality ignores message and cause, so two exceptions with the same code and component are
     * equal even if they wrap different failures.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AuthenticationGatewayException
        if (errorCode != other.errorCode) return false
        if (component != other.component) return false
        if (instrumentationCode != other.instrumentationCode) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal exceptions always hash alike.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + component.hashCode()
        result = 31 * result + instrumentationCode.hashCode()
        return result
    }
}
