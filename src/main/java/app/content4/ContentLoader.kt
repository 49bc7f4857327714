package app.content4

import io.reactivex.Single
import payload.AuthTypeProvider
import payload.AuthorizationPayload

/**
 * Generically loads content for a [AuthTypeProvider] payload
 */
interface ContentLoader {
    /**
     * The AuthorizationPayload is returned wrapped in Single.
     */
    fun load(content: AuthTypeProvider): Single<AuthorizationPayload>
}
