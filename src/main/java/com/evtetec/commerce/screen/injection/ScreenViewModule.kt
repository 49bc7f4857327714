package com.evtetec.commerce.screen.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.commerce.screen.view.ScreenAdapter
import com.evtetec.commerce.screen.view.ScreenItemAnimator
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.screen.view.ScreenView
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.prism.card.ComponentCatalog2

/**
 * Supplies the list adapter, the item animator and the ScreenView built from them for the screen
 * fragment.
 */
class ScreenViewModule {
    /**
     * Provide a new instance of [ScreenAdapter]
     */
    fun provideScreenAdapter(): ScreenAdapter {
        // Each call builds a new adapter with its own ComponentDiffCallback instance.
        return ScreenAdapter(diffUtilItemCallback = ComponentDiffCallback())
    }

    /**
     * Provide a new instance of [ScreenItemAnimator]
     */
    fun provideItemAnimator(): ScreenItemAnimator {
        // Each call returns a new animator. Sharing happens only if the injection graph scopes it.
        return ScreenItemAnimator()
    }

    /**
     * Create a new [ScreenView].
     *
     * @param screenStyle The configuration of styling for the title
     * @param componentCatalog The catalog which is used to generate a polymorphic view holder for every known [Card] component.
     * @param screenAdapter The list adapter which displays [Card] components in the RecyclerView.
     * @param screenItemAnimator The item animator of the screen list.
     * @param activityHelper An [ActivityHelper] passed to the view.
     * @param courier A [SendingCourier] passed to the view.
     * @param screenBackgroundUrl Builds the background image url for a [BackgroundImage].
     * @param savedStateRegistry The [SavedStateRegistry] instance for saving state.
     * @param exceptionHandler Receives errors raised by the view, tagged with the [ScreenView] class name.
     * @return an instance of [ScreenView].
     */
    fun provideView(
        screenStyle: ScreenStyle,
        componentCatalog: ComponentCatalog2,
        screenAdapter: ScreenAdapter,
        screenItemAnimator: ScreenItemAnimator,
        activityHelper: ActivityHelper,
        courier: SendingCourier,
        screenBackgroundUrl: @JvmSuppressWildcards (BackgroundImage, Boolean) -> String?,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ): ScreenView {
        // The adapter and animator passed in here are the ones from provideScreenAdapter and
        // provideItemAnimator when the graph wires them.
        return ScreenView(
            screenStyle = screenStyle,
            componentCatalog = componentCatalog,
            screenAdapter = screenAdapter,
            screenItemAnimator = screenItemAnimator,
            courier = courier,
            activityHelper = activityHelper,
            screenBackgroundUrl = screenBackgroundUrl,
            savedStateRegistry = savedStateRegistry,
            exceptionHandler = { throwable ->
                val message = ScreenView::class.java.name
                exceptionHandler(message, throwable)
            }
        )
    }
}
