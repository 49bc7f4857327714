package itemview

import app.media.model.MediaItem
import ui.BaseView

/**
 * Contract for a view that displays one media item and a title.
 */
interface ItemView : BaseView {

  fun showItem(item: MediaItem)

  fun showTitle(title: String)
}
