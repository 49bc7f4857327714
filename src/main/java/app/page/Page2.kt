package app.page

import app.content5.ContentItem
import download.DownloadItem
import io.reactivex.Single
import pinwheel.PinwheelDataItem

/**
 * Every page resolves to a Main through page: a Main returns itself, an Inner its parent.
 */
sealed class Page2 {
    abstract val page: Main

    sealed class ListState {
        object ListLoading : ListState()
        data class Loaded(
            val data: List<Pair<PinwheelDataItem<ContentItem>, Inner>>,
            val appliedFilters: List<PinwheelDataItem<ContentItem>> = emptyList(),
            val filterOptions: List<PinwheelDataItem<ContentItem>> = emptyList(),
            val sortOptions: List<PinwheelDataItem<ContentItem>> = emptyList(),
        ) : ListState()
        object ListEmpty : ListState()
    }

    /**
     * An Inner page is always tied to one parent Main, identified by parentId and parentTitle.
     */
    data class Inner(
        val parentPage: Main,
        val parentTitle: String,
        val parentId: String
    ) : Page2() {
        override val page: Main
            get() = parentPage
    }

    /**
     * api is a function, so the download list is fetched on each call rather than once at
     * construction.
     */
    data class Main(
        val name: String,
        val index: Int,
        val api: () -> Single<List<DownloadItem>>
    ) : Page2() {
        override val page: Main
            get() = this
    }
}
