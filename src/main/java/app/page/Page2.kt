package app.page

import app.content5.ContentItem
import download.DownloadItem
import io.reactivex.Single
import pinwheel.PinwheelDataItem

/**
 * Every page resolves to a MainPage through page: a MainPage returns itself, an InnerPage its parent.
 */
sealed class Page2 {
    abstract val page: MainPage

    sealed class ListState {
        object ListLoading : ListState()
        data class ListLoaded(
            val data: List<Pair<PinwheelDataItem<ContentItem>, InnerPage?>>,
            val appliedFilters: List<PinwheelDataItem<ContentItem>> = emptyList(),
            val filterOptions: List<PinwheelDataItem<ContentItem>> = emptyList(),
            val sortOptions: List<PinwheelDataItem<ContentItem>> = emptyList(),
        ) : ListState()
        object ListEmpty : ListState()
    }

    /**
     * An InnerPage is always tied to one parent MainPage, identified by parentId and parentTitle.
     */
    data class InnerPage(
        val parentPage: MainPage,
        val parentTitle: String,
        val parentId: String
    ) : Page2() {
        override val page: MainPage
            get() = parentPage
    }

    /**
     * api is a function, so the download list is fetched on each call rather than once at
     * construction.
     */
    data class MainPage(
        val name: String,
        val index: Int,
        val api: () -> Single<List<DownloadItem>>
    ) : Page2() {
        override val page: MainPage
            get() = this
    }
}
