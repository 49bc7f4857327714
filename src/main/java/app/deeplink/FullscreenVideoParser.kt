/*
 * Plays a video full screen from a deep link whose host is video, in any case. The first path
 * segment serves as the video id.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FullScreenVideoPlayerNavigator

@JvmSuppressWildcards
class FullscreenVideoParser (fullscreenVideoPlayerNavigator: FullScreenVideoPlayerNavigator) : DeepLinkParser<ActivityArguments.FullScreenVideoPlayer, FullScreenVideoPlayerNavigator>(
    fullscreenVideoPlayerNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.FullScreenVideoPlayer? {
        if (VIDEO_HOST.equals(deepLink.host, ignoreCase = true)) {
            // No segment gives null, and later segments and any query are ignored, so
            // video/abc?t=5 yields abc.
            deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
                val videoId = it[0]
                return ActivityArguments.FullScreenVideoPlayer(videoId)
            }
        }
        return null
    }

    companion object {
        private const val VIDEO_HOST = "video"
    }
}
