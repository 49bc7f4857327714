/*
 * Converts a media item into the MediaContent payload. Each authentication type is translated into
 * its AuthProvider value, and the item's id, title and network name and resource id are copied
 * across.
 */
package player.mapping

import app.feed.source.AuthProvider
import app.feed.source.CachedPanelProvider
import app.feed.source.DefaultPanelProvider
import app.feed.source.EmptyPanelProvider
import app.feed.source.LocalPanelProvider
import app.feed.source.RemotePanelProvider
import app.media.model.MediaItem
import com.evtetec.media.datasource.model.MediaItemAuthenticationType
import payload.MediaContent

// --- Auth type ---
fun MediaItemAuthenticationType.toAuthType(): AuthProvider = when (this) {
    // The when is exhaustive over the enum, so adding an enum constant breaks compilation until it
    // is mapped here.
    MediaItemAuthenticationType.NONE -> LocalPanelProvider
    MediaItemAuthenticationType.DIRECT -> EmptyPanelProvider
    MediaItemAuthenticationType.ISP -> RemotePanelProvider
    MediaItemAuthenticationType.MVPD -> CachedPanelProvider
    MediaItemAuthenticationType.OPEN -> DefaultPanelProvider
}

fun MediaItem.toPlayerConfig(): MediaContent {
    // The payload's rating is always null; the item's own rating is not copied.
    val customAnalytics = null
    rating
    return MediaContent(
        authenticationTypes = authenticationTypes.map { it.toAuthType() },
        id = id,
        title = title,
        rating = customAnalytics,
        network = network?.name,
        resourceId = network?.resourceId
    )
}
