/*
 * Builds one instance of each page presenter up front and hands back that same shared instance for
 * every page, choosing by the page's flags.
 */
package com.evtetec.fennodex.view.adapter

import cards.BindablePresenter
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import player.imaging.ImageRequester
import app.android.LayoutResources
import app.bradaro.model.IssuePageCardData

/**
 * Responsible to choose which viewer should be used to render this page, e.g smart panel, vertical comic or the regular page card
 */
class PageAdapterSelector(
    fitWidthInLandscape: Boolean,
    imageLoader: ImageRequester,
    isLandscapeOrientation: Boolean,
    layoutHelper: LayoutResources,
    visibilityEventsRegistry: VisibilityEventsGeneratorRecyclerViewOnScrollListener
) {
    private val verticalAdapter =
        FennoDexVerticalPageAdapter(
            imageLoader,
            visibilityEventsRegistry
        )
    private val pageAdapter = FennoDexPhotoPageAdapter(fitWidthInLandscape, imageLoader)
    /**
     * The only presenter given the panel transition and fade animators, along with orientation and
     * layout resources.
     */
    private val bradaRoAdapter =
        FennoDexBradaRoPageAdapter(
            fitWidthInLandscape,
            layoutHelper,
            isLandscapeOrientation,
            imageLoader,
            PanelTransitionAnimator(),
            ImageFadeAnimator()
        )

    /**
     * Vertical comic is checked first, so it wins over hasBradaRo: both true gives
     * verticalAdapter, only hasBradaRo gives bradaRoAdapter, and neither gives pageAdapter.
     */
    fun selectAdapter(hasBradaRo: Boolean, isVerticalComic: Boolean): BindablePresenter<IssuePageCardData> =
        when {
            isVerticalComic -> verticalAdapter
            hasBradaRo -> bradaRoAdapter
            else -> pageAdapter
        }
}
