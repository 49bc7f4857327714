/*
 * Builds an explicit intent for the fullscreen video player, carrying the media ID, type and
 * parameter map as extras.
 */
package app.video.intent

import android.content.Context
import android.content.Intent
import com.evtetec.video.fullscreen.FullscreenVideoPlayerActivity
import java.util.HashMap

fun createIntent(context: Context, mediaId: String, type: String, params: HashMap<String, Any> = HashMap()): Intent {
    return Intent(context, FullscreenVideoPlayerActivity::class.java).apply {
        putExtra("ARGUMENT_VIDEO_ID", mediaId)
        putExtra("ARGUMENT_TYPE", type)
        // The map goes in as a Serializable extra and defaults to empty.
        putExtra("ARGUMENT_PARAMS", params)
    }
}
