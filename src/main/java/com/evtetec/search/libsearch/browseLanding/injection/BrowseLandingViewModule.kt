/*
 * Supplies the view layer from several parts: grid size and decoration spacing read from integer
 * resources, a paged adapter using a component diff callback, a focus listener and the view
 * itself. The EventFilter is the view's own event listener.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import androidx.savedstate.SavedStateRegistry
import app.card2.Component
import app.card2.ComponentAction
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.prism.card.ComponentCatalog2 as ComponentCatalog
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView
import com.evtetec.search.libsearch.browseLanding.view.SearchFocusChangeListener
import com.evtetec.search.libsearch.search.SearchActivity
import app.event.EventFilter
import app.event.Resume
import app.android.IntegerResources
import ui.card2.BrowseLandingDimens
import app.viewstub.ViewStubInflater

internal class BrowseLandingViewModule {

    /**
     * Reads the integer resource behind BrowseLandingDimens.gridSize. The result becomes the
     * view's gridSize argument.
     */
    fun provideGridSize(integerHelper: IntegerResources): Int {
        return integerHelper.getInteger(BrowseLandingDimens.gridSize)
    }

    fun provideDiffUtilCallback(): ComponentDiffCallback {
        return ComponentDiffCallback()
    }

    fun provideDecorationSpace(integerHelper: IntegerResources): Int {
        return integerHelper.getInteger(BrowseLandingDimens.decorationSpace)
    }

    /**
     * Builds a new adapter on each call, seeded with an empty map and the injected diff callback.
     */
    fun providePagedAdapter(diffUtilCallback: ComponentDiffCallback): PinwheelPagedAdapter<Component<*>, ComponentAction> {
        return PinwheelPagedAdapter(3, emptyMap(), diffUtilCallback)
    }

    fun provideSearchFocusChangeListener(): SearchFocusChangeListener {
        return SearchFocusChangeListener()
    }

    /**
     * The EventFilter is not a separate object but the eventListener of the provided view, so
     * filtering follows that view instance.
     */
    fun provideSystemEventInterceptor(view: BrowseLandingView): EventFilter {
        return view.eventListener
    }

    fun provideView(
        fragmentToolbarHelper: ActionBarHelper,
        pinwheelPagedAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
        scrollStateRelay: io.reactivex.Observable<Resume>,
        searchFocusChangeListener: SearchFocusChangeListener,
        componentCatalog: ComponentCatalog,
        gridSize: Int,
        decorationSpace: Int,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        castViewInflater: ViewStubInflater?,
        backgroundColorOverride: Int?,
    ) : BrowseLandingView {
        // Arguments are positional, and their order differs from this method's parameter list:
        // castViewInflater and backgroundColorOverride come before componentCatalog. Any
        // reordering must keep BrowseLandingView's constructor order.
        return BrowseLandingView(
            fragmentToolbarHelper,
            pinwheelPagedAdapter,
            scrollStateRelay,
            searchFocusChangeListener,
            castViewInflater,
            backgroundColorOverride,
            componentCatalog,
            gridSize,
            decorationSpace,
            savedStateRegistry,
            { throwable ->
                exceptionHandler(SearchActivity::class.java.name, throwable)
            }
        )
    }
}
