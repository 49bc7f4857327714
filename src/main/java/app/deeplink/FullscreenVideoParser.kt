package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FullscreenVideoPlayerNavigator

@JvmSuppressWildcards
class FullscreenVideoParser (fullscreenVideoPlayerNavigator: FullscreenVideoPlayerNavigator) : DeepLinkParser<ActivityArguments.FullScreenVideoPlayer, FullscreenVideoPlayerNavigator>(
    fullscreenVideoPlayerNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.FullScreenVideoPlayer? {
        if (VIDEO_HOST.equals(deepLink.host, ignoreCase = true)) {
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
