/*
 * Creates a MediaPlayerFragment with all of its settings packed into the argument Bundle under
 * fixed string keys. The reading side must use the same keys and types. Most parameters have
 * defaults, so callers need to pass only the ids and the origin.
 */
package player.fragments

import android.os.Bundle
import com.evtetec.media.common.analytics.VideoStartType
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.video.model.MediaPageViewType
import com.evtetec.media.video.model.VideoPlayerOrigin
import java.util.HashMap

@Suppress("LongParameterList")
fun newInstance(
    fragmentId: String,
    videoId: String,
    containerId: String = "",
    videoOrigin: VideoPlayerOrigin,
    mediaPageViewType: MediaPageViewType = MediaPageViewType.IN_FOCUS,
    type: String? = "",
    params: HashMap<String, Any> = hashMapOf(),
    skipNextEnabled: Boolean = false,
    skipPreviousEnabled: Boolean = false,
    isMuted: Boolean = false,
    isOverlayEnabled: Boolean = true,
    startType: VideoStartType = VideoStartType.MANUAL,
    bingeCount: Int = 1,
    immersiveType: ImmersiveType = ImmersiveType.NONE,
): MediaPlayerFragment {

    // Writes into the map that was passed in, so a caller's own map also gains containerId. The
    // default map is created fresh on each call.
    params["containerId"] = containerId
    val fragment = MediaPlayerFragment()
    val args = Bundle()
    // Attach the values to the Bundle
    args.putString("ARGUMENT_FRAGMENT_PLAYER_ID", fragmentId)
    args.putString("ARGUMENT_FRAGMENT_VIDEO_ID", videoId)
    args.putParcelable("ARGUMENT_VIDEO_ORIGIN", videoOrigin)
    args.putParcelable("ARGUMENT_MEDIA_PAGE_VIEW_TYPE", mediaPageViewType)
    args.putString("ARGUMENT_TYPE", type)
    // The map is stored as a Serializable HashMap, so every value in params must be Serializable
    // for the Bundle to be saved.
    args.putSerializable("ARGUMENT_PARAMS", params)
    args.putBoolean("ARGUMENT_SKIP_NEXT_ENABLED", skipNextEnabled)
    args.putBoolean("ARGUMENT_SKIP_PREVIOUS_ENABLED", skipPreviousEnabled)
    args.putBoolean("ARGUMENT_IS_MUTED", isMuted)
    args.putBoolean("ARGUMENT_ENABLE_OVERLAY", isOverlayEnabled)
    args.putSerializable("ARGUMENT_START_TYPE", startType)
    args.putInt("ARGUMENT_BINGE_COUNT", bingeCount)
    args.putSerializable("ARGUMENT_IS_IMMERSIVE", immersiveType)
    fragment.arguments = args
    return fragment
}
