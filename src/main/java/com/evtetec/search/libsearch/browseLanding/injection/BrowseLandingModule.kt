/*
 * Screen-level MVI bindings. It supplies a courier with a fixed context, the starting view state,
 * a no-op intent, the search side-effect renderer, and a stream of Resume events taken from the
 * shared event bus.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.LifecycleIntentSourceProvider
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.SearchNavigator
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingIntent
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingContent
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewModel
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState
import app.event.EventBusSource
import app.event.Resume
import app.search3.SearchSideEffectHandler

class BrowseLandingModule : AndroidMviModule<BrowseLandingIntent, BrowseLandingViewState, BrowseLandingView, BrowseLandingViewModel>(),
    LifecycleIntentSourceProvider {

    /**
     * Wraps the parent courier in a ConstantContextCourier whose fixed context is Unit. The
     * screen's courier is this wrapper, not the parent itself.
     */
    fun provideCourier(parentCourier: SendingCourier): SendingCourier {
        return ConstantContextCourier(parentCourier, Unit)
    }

    /**
     * The screen starts in BrowseLandingContent.Empty until a result replaces it.
     */
    fun provideInitialViewState(): BrowseLandingViewState {
        return BrowseLandingViewState(content = BrowseLandingContent.Empty)
    }

    fun provideEmptyView(): BrowseLandingIntent {
        return BrowseLandingIntent.NoOpIntent
    }

    fun provideDeepLinkHandler(
        searchNavigator: SearchNavigator,
        deepLinkFactory: DeepLinkFactory,
    ): MviRenderer {
        return SearchSideEffectHandler(searchNavigator, deepLinkFactory)
    }

    /**
     * Narrows the shared bus to events of type Resume, so no other event type reaches this stream.
     * The view module hands the stream to BrowseLandingView as its scroll state relay.
     */
    fun provideScrollStateRelay(relay: EventBusSource): io.reactivex.Observable<Resume> {
        return relay.eventsOf(Resume::class.java)
    }
}
