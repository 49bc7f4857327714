package app.token

import hs.a_2
import hs.p_2
import hs.w_2

/** Provides reactive access to an authentication token.*/
interface TokenStore {

    /** @return the current token. */
    fun tokenFlow(): w_2<String>

    /** @return a stream of refreshed tokens. */
    fun refreshTokenFlow(): p_2<String>

    /** @return a stream of [AuthState] values. */
    fun authStateFlow(): p_2<AuthState>

    /** Clears the token. */
    fun clear(): a_2
}
