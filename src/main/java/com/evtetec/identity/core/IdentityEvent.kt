/*
 * Kinds of identity change, from initialization through login, logout and refresh.
 */
package com.evtetec.identity.core

enum class IdentityEvent {
    INITIALIZED,
    ACCOUNT_CREATED,
    ACCOUNT_UPDATED,
    ACCOUNT_DELETED,
    LOGIN,
    LOGOUT,
    REFRESH_SUCCESS,
    REFRESH_NEEDED
}
