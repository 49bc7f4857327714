package auth

/**
 * A signed-in or anonymous user's profile, as the identity state carries it.
 */
interface AuthProfile {
    val isLoggedIn: Boolean
}
