package app.auth

/**
 * A signed-in or anonymous user of an identity provider.
 */
interface AuthUser {
    val isLoggedIn: Boolean
}
