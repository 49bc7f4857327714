package session.api

import aw.i_2
import aw.o_2
import aw.y_2

import hs.a_2

/**
 * Sends newToken as Authorization and oldToken as X-Prior-Identity-Token, both caller-supplied.
 */
interface SessionTokenRefreshService {
    @o_2
    fun refreshSessionToken(
        @y_2 url: String,
        @i_2("Authorization") newToken: String,
        @i_2("X-Prior-Identity-Token") oldToken: String
    ): a_2
}
