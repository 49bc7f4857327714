/*
 * Supplies the content feed view and the list pieces it needs. The diff callback from
 * provideDiffUtilCallback goes into provideAdapter. That adapter then goes into provideView
 * together with the styling, lifecycle events, toolbar listener, snack bar helper, card catalog,
 * configuration, optional adapter callback and fragment manager. The view receives these arguments
 * in that order, with errorAction passed last by name.
 */
package com.evtetec.contentfeed.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.contentfeed.interfaces.ContentFeedConfiguration
import com.evtetec.contentfeed.view.ContentFeedView
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.helper.app.SnackBarHelper
import com.evtetec.pinwheel.PinwheelAdapterCallback
import com.evtetec.pinwheel.PinwheelDiffCallback
import com.evtetec.pinwheel.v2.DefaultPinwheelAdapterV2
import com.evtetec.prism.card.Card
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.GalleryCardData
import com.evtetec.prism.cards.ui.RecyclerViewStyling
import com.melrolio.ui.widgets.toolbar.ToolbarOffsetListener
import io.reactivex.Observable

class ContentFeedViewModule {

    /**
     * The two-argument exceptionHandler is narrowed to the one-argument errorAction the view
     * expects. Every error it reports is tagged with ContentFeedView's fully qualified class name,
     * so the handler can tell where it came from.
     */
    fun provideView(
        pinwheelAdapter: DefaultPinwheelAdapterV2<Card<*>, GalleryCardData>,
        recyclerViewStyling: RecyclerViewStyling,
        exceptionHandler: (String, Throwable) -> Unit,
        lifecycleRelay: Observable<LifecycleEvent>,
        offsetChangedListener: ToolbarOffsetListener,
        snackBarHelper: SnackBarHelper,
        componentCatalog: CardCatalog,
        contentFeedConfiguration: ContentFeedConfiguration,
        pinwheelAdapterCallback: PinwheelAdapterCallback?,
        fragmentManager: FragmentManager
    ): ContentFeedView =
        ContentFeedView(
            pinwheelAdapter,
            recyclerViewStyling,
            lifecycleRelay,
            offsetChangedListener,
            snackBarHelper,
            componentCatalog,
            contentFeedConfiguration,
            pinwheelAdapterCallback,
            fragmentManager,
            errorAction = { throwable -> exceptionHandler(ContentFeedView::class.java.name, throwable) }
        )

    /**
     * Each call returns a new callback instance, so the adapter does not share diff state with
     * other callers.
     */
    fun provideDiffUtilCallback() = PinwheelDiffCallback()

    /**
     * The adapter is typed to Card items with GalleryCardData and diffs its items with the given
     * callback; the literal constructor arguments are passed as they stand.
     */
    fun provideAdapter(
        diffUtilCallback: PinwheelDiffCallback
    ) =
        DefaultPinwheelAdapterV2<Card<*>, GalleryCardData>(
            1,
            emptyMap(),
            diffUtilCallback
        )
}
