package app.token

/**
 * Only the old token string is passed in; no current token is supplied.
 */
interface TokenValidator {

    /**
     * @return true if associated token is no longer valid, false if it is still valid.
     */
    fun isStaleToken(oldToken: String): Boolean
}
