package com.evtetec.dtci.authentication.gateway

/**
 * Enumeration of all possible error codes thrown by the Authentication Gateway
 *
 * @property code error code number identifier
 */
enum class ErrorCode(val code: Int) {

    /**
     * When Authentication Gateway throws an exception with this error code, make sure to let
     * user know that they may be authorized for the content in case they first authenticate
     * using their valid credentials.
     */
    NOT_AUTHENTICATED(2),

    /**
     * When Authentication Gateway throws an exception with this error code, make sure to let
     * user know that they are not authorized for this content.
     */
    NOT_AUTHORIZED(3),

    /**
     * When an unexpected error occurs, Authentication Gateway will throw an exception with this
     * error code.
     */
    UNEXPECTED_ERROR(0)
}
