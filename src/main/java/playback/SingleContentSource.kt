package playback

import app.content4.ContentLoader
import app.feed.source.LocalPanelProvider
import io.reactivex.Single
import payload.AuthTypeProvider
import payload.AuthorizationPayload

/**
 * A [ContentLoader] that, whatever the content, emits a payload made from [LocalPanelProvider].
 */
class SingleContentSource : ContentLoader {
    /**
     * The content argument is ignored; every call wraps an equivalent payload built from the same
     * LocalPanelProvider.
     */
    override fun load(content: AuthTypeProvider): Single<AuthorizationPayload> =
        Single.just(
            AuthorizationPayload(
                authenticationType = LocalPanelProvider,
            )
        )
}
