/*
 * A view contract that receives a MediaItem and asks for media data by a playback identifier that
 * may be null.
 */
package itemview

import app.media.model.MediaItem
import ui.BaseView

interface ItemView : BaseView {

  fun onMediaItem(mediaItem: MediaItem)

  fun fetchMediaData(playbackIdentifier: String?)
}
