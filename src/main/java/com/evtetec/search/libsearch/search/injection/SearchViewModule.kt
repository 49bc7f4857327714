/*
 * Builds SearchView and the paged adapter that it renders results into. providePagedAdapter
 * creates a PinwheelPagedAdapter from a ComponentDiffCallback. provideView then passes that
 * adapter, the query and clear listeners, the tab relay, the Resume stream, the component catalog,
 * the page size and the resource and snackbar helpers into SearchView's constructor.
 */
package com.evtetec.search.libsearch.search.injection

import androidx.savedstate.SavedStateRegistry
import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PinwheelItemAdapterV2
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.search.libsearch.search.SearchActivity
import com.evtetec.search.libsearch.search.view.ClickListener
import com.evtetec.search.libsearch.search.view.SearchQueryListener
import com.evtetec.search.libsearch.search.view.SearchView
import app.event.Resume
import app.android.SnackbarHelper
import app.android.StringResources
import io.reactivex.Observable
import ui.card2.TabClickRelay
import app.viewstub.ViewStubInflater

class SearchViewModule {
    /**
     * Returns a new callback on each call. providePagedAdapter takes it as its diffUtilCallback
     * argument.
     */
    fun provideDiffUtilCallback(): ComponentDiffCallback = ComponentDiffCallback()

    fun providePagedAdapter(diffUtilCallback: ComponentDiffCallback): PinwheelPagedAdapter<Component<*>, ComponentAction> {
        val emptyList = emptyMap<Int, PinwheelItemAdapterV2<*, ComponentAction, *>>()

        // An empty map is passed, so the adapter is built with no item adapters.
        return PinwheelPagedAdapter(
            5,
            emptyList,
            diffUtilCallback
        )
    }

    fun provideView(
        toolbarHelper: ActivityHelper2,
        searchViewOnQueryTextListener: SearchQueryListener,
        pinwheelPagedAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
        scrollStateRelay: Observable<Resume>,
        searchClearListener: ClickListener,
        tabClickListener: TabClickRelay,
        componentCatalog: ComponentCatalog2,
        pageSize: Int,
        snackBarHelper: SnackbarHelper,
        courier: SendingCourier,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        stringHelper: StringResources,
        viewStubInflater: ViewStubInflater?
    ): SearchView {
        // The arguments follow SearchView's positional constructor order, which differs from this
        // method's parameter order. Check each position when either signature changes.
        return SearchView(
            toolbarHelper,
            componentCatalog,
            pageSize,
            searchViewOnQueryTextListener,
            searchClearListener,
            pinwheelPagedAdapter,
            tabClickListener,
            snackBarHelper,
            courier,
            savedStateRegistry,
            { throwable -> exceptionHandler(SearchActivity::class.java.name, throwable) },
            scrollStateRelay,
            stringHelper,
            viewStubInflater)
    }
}
