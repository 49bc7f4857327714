package app.content4

import hs.w_2
import payload.AuthTypeProvider
import payload.AuthorizationPayload

/**
 * Generically loads content for a [AuthTypeProvider] payload
 */
interface ContentLoader {
    /**
     * The AuthorizationPayload is returned wrapped in w_2.
     */
    fun load(content: AuthTypeProvider): w_2<AuthorizationPayload>
}
