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
import com.evtetec.courier.Courier
import com.evtetec.extensions.visibleIf
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.pinwheel.asPinwheelItems
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.purchase.PaywallAction
import com.evtetec.ui.widgets.unison.load
import commerce.R
import databinding.ScreenHeaderBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * MVI view that renders the components of a screen in a list
 */
class ScreenView(
        private val screenStyle: ScreenStyle,
        private val componentCatalog: ComponentCatalog,
        private val screenAdapter: ScreenAdapter,
        private val screenItemAnimator: ScreenItemAnimator,
        private val courier: Courier,
        private val activityHelper: ActivityHelper,
        private val screenBackgroundUrl: (BackgroundImage, Boolean) -> String,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ScreenItemHolder, ScreenIntent, ScreenViewState>(
    savedStateRegistry, ScreenViewFactory.savedStateKey, exceptionHandler) {

    /**
     * The layout that gets inflated depends on screenStyle.
     */
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ScreenItemHolder = {
        inflater, container, attachToParent ->
        ScreenViewFactory.createScreenView(inflater, container, attachToParent, screenStyle)
    }

    override fun getRenderCount(): Int = R.style.CommerceTheme

    /**
     * Intents raised by the view itself, such as closing, are merged with the adapter clicks.
     */
    private val viewEvents = PublishSubject.create<ScreenIntent>()

    /**
     * Because this is a getter, a new chain is built on every read. Each click becomes a
     * ComponentEvent intent.
     */
    private val screenEvents: Observable<ScreenIntent>
        get() = screenAdapter.clicks()
                .doOnNext { courier.send(PaywallAction.Interaction(it.action, it.componentData)) }
                .map { ScreenIntent.ComponentEvent(it) }

    override fun getIntentSources(): List<Observable<ScreenIntent>> = listOf(screenEvents, viewEvents)

    /**
     * Runs once the binding exists. It attaches the adapter and animator and turns off the
     * overscroll effect.
     */
    override fun onBound() {
        with(requireView().screenRecyclerView) {
            adapter = screenAdapter
            itemAnimator = screenItemAnimator
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun render(viewState: ScreenViewState, bundle: Bundle?) {
        val pinwheelItems = viewState.items.asSequence().asPinwheelItems(
            screenAdapter,
            componentCatalog
        ) {
            createComponentItem(screenAdapter, it)
        }

        screenAdapter.submitList(pinwheelItems)

        // The background is loaded only when the state has one and the layout contains the image
        // view. The URL depends on the current orientation.
        viewState.backgroundImage?.let { backgroundImage ->
            requireView().screenBackgroundImageView?.let {
                it.load(screenBackgroundUrl.invoke(
                    backgroundImage, activityHelper.isLandscape()))
            }
        }
        renderHeader(viewState)
        with(requireView().screenRecyclerView) {
            // The decoration is added only on the first render, so repeated renders don't stack
            // spacing. optedOutContent therefore reflects only the first state's components.
            if (itemDecorationCount == 0) {
                val spacingDimension =
                    this.resources.getDimension(R.dimen.commerce_card_item_spacing)
                        .toInt()
                // True when any component is an EmptyCarouselData.
                val optedOutContent = viewState.components.any {
                    it.detail is EmptyCarouselData
                }
                addItemDecoration(ItemSpacingDecoration(spacingDimension, optedOutContent))
            }
        }
    }

    private fun renderHeader(viewState: ScreenViewState) {
        with(requireView()) {
            // closeButton stays null until the header is inflated, so the header is inflated only
            // once. Later renders just toggle its visibility.
            var closeView = closeButton
            if (closeView == null) {
                // The theme comes from the first component only. A leading Hero image gets
                // Unison_LightTheme, and an empty list gets the default theme.
                val integrationStyleContent = viewState.components.firstOrNull()?.detail
                val layInflater = when (integrationStyleContent) {
                    is ImageData.Hero -> LayoutInflater.from(ContextThemeWrapper(
                        context, R.style.Unison_LightTheme))
                    else -> LayoutInflater.from(context)
                }
                val headerView = ScreenHeaderBinding.inflate(layInflater, screenHeaderContainer, true)
                closeView = headerView.close
                // The "close" interaction is reported before Idle is emitted.
                closeView.setOnClickListener {
                    courier.send(PaywallAction.Interaction("close"))
                    viewEvents.onNext(ScreenIntent.Idle)
                }
            }

            closeView.visibleIf(viewState.dismissible)
        }
    }

    override fun onStopped() {
        with(requireView()) {
            // Detaching the adapter lets the list release its holders. onBound attaches it again.
            screenRecyclerView.adapter = null
        }
        screenItemAnimator.disposeSubscription()
    }
}
