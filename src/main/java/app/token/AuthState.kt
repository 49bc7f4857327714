/*
 * Sealed set of authentication states; LoggedOut is the only declared state.
 */
package app.token

sealed class AuthState {
    object LoggedOut : AuthState()
}
