package app.feed2

import app.page.Page2
import hs.w_2

/**
 * Supplies print pages as Page2 lists, wrapped in w_2.
 */
interface PanelSource {
    fun fetchPanels(): w_2<List<Page2>>
}
