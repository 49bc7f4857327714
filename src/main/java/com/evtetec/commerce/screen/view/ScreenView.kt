/*
 * An MVI view that shows a screen's components in a RecyclerView, loads an optional background
 * image and adds a header with a close button. Intents come from two streams. Adapter actions are
 * also sent to the courier as paywall interactions, and close clicks are pushed into viewEvents.
 * onBound attaches the adapter and the animator. renderWithSavedState rebuilds the list for every
 * state. onStopped detaches the adapter and disposes the animator's subscription.
 */
package com.evtetec.commerce.screen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.savedstate.SavedStateRegistry
import app.prism.data.EmptyCarouselData
import com.evtetec.commerce.createComponentItem
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.pinwheel.createCardList
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.purchase.PaywallAction
import com.evtetec.ui.widgets.unison.loadImage
import commerce.R
import databinding.ScreenHeaderBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * MVI view that renders the components of a screen in a list
 */
class ScreenView(
        private val screenStyle: ScreenStyle,
        private val componentCatalog: ComponentCatalog2,
        private val screenAdapter: ScreenAdapter,
        private val screenItemAnimator: ScreenItemAnimator,
        private val courier: SendingCourier,
        private val activityHelper: ActivityHelper,
        private val screenBackgroundUrl: (BackgroundImage, Boolean) -> String?,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ScreenViewHolder, ScreenIntent, ScreenViewState>(
    savedStateRegistry, savedStateKey, exceptionHandler) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ScreenViewHolder = {
        inflater, container, attachToParent ->
        createScreenView(inflater, container, attachToParent, screenStyle)
    }

    override val renderCount: Int = R.style.CommerceTheme

    private val viewEvents = PublishSubject.create<ScreenIntent>()

    /**
     * Because this is a getter, each read builds a new chain on the adapter's actions. The courier
     * is called for each action before that action becomes an Event intent.
     */
    private val screenEvents: Observable<ScreenIntent>
        get() = screenAdapter.actions()
                .doOnNext { courier.send(PaywallAction.Interaction(it.eventDetail, it.componentData)) }
                .map { ScreenIntent.Event(it) }

    override val intentSources: List<Observable<ScreenIntent>> get() = listOf(screenEvents, viewEvents)

    override fun onBound() {
        with(binding.recyclerView) {
            adapter = screenAdapter
            itemAnimator = screenItemAnimator
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun renderWithSavedState(viewState: ScreenViewState, savedState: Bundle?) {
        // The list is built from filteredItems, while the spacing and header checks below look at
        // the unfiltered items.
        val pinwheelItems = createCardList(
            viewState.filteredItems.toList(),
            screenAdapter,
            componentCatalog
        ) {
            createComponentItem(screenAdapter, it)
        }

        screenAdapter.submitItems(pinwheelItems)

        // The image loads only when the state has one and the layout has a background view. The
        // URL is chosen from the image and the current orientation.
        viewState.backgroundImage?.let { backgroundImage ->
            binding.backgroundImageView?.let {
                it.loadImage(screenBackgroundUrl.invoke(
                    backgroundImage, activityHelper.isLandscape))
            }
        }
        renderHeader(viewState)
        with(binding.recyclerView) {
            // Rendering runs for every state, so this check makes the spacing decoration be added
            // only once instead of stacking.
            if (itemDecorationCount == 0) {
                val spacingDimension =
                    this.resources.getDimension(R.dimen.commerce_card_item_spacing)
                        .toInt()
                // This flag is true when any item holds EmptyCarouselData, and it is fixed by the
                // state seen on the first render.
                val optedOutContent = viewState.items.any {
                    it.detail is EmptyCarouselData
                }
                addItemDecoration(ItemSpacingDecoration(spacingDimension, optedOutContent))
            }
        }
    }

    private fun renderHeader(viewState: ScreenViewState) {
        with(binding) {
            var closeView = closeButton
            // If the binding has no close button of its own, the button comes from a header
            // inflated into screenHeaderContainer.
            if (closeView == null) {
                val integrationStyleContent = viewState.items.firstOrNull()?.detail
                // When the first item is a hero image, the header is inflated with the Unison
                // light theme; otherwise the view's own context is used.
                val layInflater = when (integrationStyleContent) {
                    is ImageData.HeroImageData -> LayoutInflater.from(ContextThemeWrapper(
                        context, R.style.Unison_LightTheme))
                    else -> LayoutInflater.from(context)
                }
                val headerView = ScreenHeaderBinding.inflate(layInflater, screenHeaderContainer, true)
                closeView = headerView.close
                // A click sends a close interaction to the courier and then emits Idle as an
                // intent.
                closeView.setOnClickListener {
                    courier.send(PaywallAction.Interaction("close"))
                    viewEvents.onNext(ScreenIntent.Idle)
                }
            }

            closeView.showOrGone(viewState.dismissible)
        }
    }

    override fun onStopped() {
        with(binding) {
            recyclerView.adapter = null
        }
        screenItemAnimator.disposeSubscription()
    }
}
