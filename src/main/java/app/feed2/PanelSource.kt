package app.feed2

import app.page.Page2
import io.reactivex.Single

/**
 * Supplies print pages as Page2 lists, wrapped in Single.
 */
interface PanelSource {
    fun fetchPanels(): Single<List<Page2>>
}
