/*
 * Pairs each kind of authentication failure with a numeric code; codes 6 and 7 are not assigned.
 */
package com.evtetec.dtci.authentication.manager.error

enum class AuthManagerErrorCode(val code: Int) {
    UNEXPECTED_ERROR(0),
    IDENTITY_REQUIRED(1),
    AUTHENTICATION_REQUIRED(2),
    NOT_ENTITLED(3),
    CONCURRENCY_LIMIT_REACHED(4),
    PARENTAL_RESTRICTIONS(5),
    GEOLOCATION_NOT_ALLOWED(8),
    RESOURCE_IS_NULL_OR_EMPTY(9)
}
