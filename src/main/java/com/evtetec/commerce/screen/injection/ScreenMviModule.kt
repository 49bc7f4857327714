package com.evtetec.commerce.screen.injection

import android.os.Build
import android.os.Bundle
import com.evtetec.commerce.screen.router.ScreenRouter
import com.evtetec.commerce.screen.view.Screen
import screen.toScreen2
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.screen.view.ScreenView
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.commerce.variant.ModuleVariantResolver
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.mvi.MviRenderer
import app.event.EventBusSource
import app.event.NewIntentEvent
import app.event.Start
import io.reactivex.Observable

/**
 * A [ScreenMviModule] is a mvi module to provide objects specific to the Screen module.
 */
class ScreenMviModule : AndroidMviModule<ScreenIntent, ScreenViewState, ScreenView, ScreenViewModel>(),
    ViewModelIntentSourceProvider {
    /**
     * Exposes the [ScreenRouter] as a [MviRenderer].
     *
     * @return a screen [ScreenRouter]
     */
    fun provideRouter(router: ScreenRouter): MviRenderer = router

    /**
     * A [Screen] strategy object used to provide the configuration for the Screen module.
     *
     * @param arguments The arguments [Bundle]
     *
     * @return An instance of [Screen]
     */
    fun provideScreenArgument(arguments: Bundle): Screen {
        // API 33 (TIRAMISU) adds a typed getParcelable overload. Older releases only have the
        // untyped one, which is deprecated on newer releases, so the call is split by SDK level.
        val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_SCREEN", Screen::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Screen>("ARGUMENT_SCREEN")
        }
        // A missing "ARGUMENT_SCREEN" entry throws IllegalArgumentException here, when the
        // dependency is provided, rather than surfacing later as a null Screen in the view model.
        return requireNotNull(screen) { "Missing required argument: ARGUMENT_SCREEN" }
    }

    /**
     * A [ScreenStyle] strategy object used to provide the configuration for the Screen module style.
     *
     * @param initialScreen is the initial configuration for the Screen module
     *
     * @return An instance of [ScreenStyle]
     */
    fun provideScreenStyle(
        initialScreen: Screen
    ): ScreenStyle {
        // The style is read only from the initial Screen argument. Screens delivered later through
        // onNewIntent do not pass through here.
        return initialScreen.style
    }

    /**
     * [ScreenViewState] that is initially emitted from the view model in order to kick off the feature's view initialization.
     *
     * @return an instance of default [ScreenViewState]
     */
    fun provideDefaultViewState(): ScreenViewState = ScreenViewState(
        id = "",
        items = emptyList()
    )

    /**
     * Observable for [ScreenIntent] which reacts to dismiss relay events
     *
     * @param relay The event bus used to receive the Start event from the screen
     *
     * @return observable for [ScreenIntent.Idle]
     */
    fun provideDismissRelayObservable(
        relay: EventBusSource
    ): Observable<ScreenIntent> {
        // Every Start event on the bus becomes ScreenIntent.Idle. Nothing from the event itself is
        // carried into the intent.
        return relay.eventsOf(Start::class.java)
            .map {
                ScreenIntent.Idle
            }
    }

    /**
     * Provide the [ScreenIntent] that is used to initialize the view.
     *
     * @param initialScreen [Screen] is the screen configuration used in order to initialize the screen
     * @return [ScreenIntent.InitializeScreen]
     */
    fun provideInitialIntent(
        initialScreen: Screen
    ): ScreenIntent {
        // The first intent carries the same Screen that was read from the fragment arguments, so
        // the view model starts from that configuration.
        return ScreenIntent.Initialize(screen = initialScreen.toScreen2())
    }

    /**
     * Provide a [ModuleVariantResolver] to inject into the [ScreenResultFactory].
     *
     * An instance of [ModuleVariantResolver] is created here for dependency injection into the
     * [ScreenResultFactory] constructor.
     *
     * @return A new instance of [ModuleVariantResolver] to inject into the [ScreenResultFactory]
     */
    fun provideVariantResolver(sourceSets: Set<@JvmSuppressWildcards Observable<Map<String, Any>>>): ModuleVariantResolver {
        // The injected set of source streams is passed to the resolver as given.
        return ModuleVariantResolver(contextSources = sourceSets)
    }

    /**
     * Provide an observable which handles onNewIntent events.
     *
     * @param relay is used in order to subscribe to the [NewIntentEvent] event type.
     * @return an observable with a [ScreenIntent] stream
     */
    fun provideOnNewIntentObservable(
        relay: EventBusSource
    ): Observable<ScreenIntent> {
        // New intents are read with the same "ARGUMENT_SCREEN" key as the fragment arguments. A
        // caller must use that key for an update to be picked up.
        return relay.eventsOf(NewIntentEvent::class.java)
            .flatMap { event ->
                val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // This is the same API 33 split as in provideScreenArgument, applied to the
                    // intent extra.
                    event.intent.getParcelableExtra("ARGUMENT_SCREEN", Screen::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    event.intent.getParcelableExtra<Screen>("ARGUMENT_SCREEN")
                }
                // An intent with no Screen extra takes the i0 branch, so no UpdateScreen intent is
                // built for it and it does not fail.
                if (screen != null) {
                    Observable.just(ScreenIntent.Update(screen = screen.toScreen2()))
                } else {
                    Observable.empty()
                }
            }
    }
}
