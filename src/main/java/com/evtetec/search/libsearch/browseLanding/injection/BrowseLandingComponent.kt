/*
 * Abstract MVI component for the screen, typed to its intents and view state. Its builder takes a
 * fragment module and the host's dependencies before build(), and the built component exposes the
 * event interceptor the fragment reads during injection.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingIntent
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState
import app.event.EventFilter

abstract class BrowseLandingComponent : MviComponent<BrowseLandingIntent, BrowseLandingViewState>() {

    interface BrowseLandingComponentBuilder {
        fun fragmentModule(fragmentModule: BrowseLandingFragmentModule): BrowseLandingComponentBuilder

        fun dependencies(dependencies: BrowseLandingDependencies): BrowseLandingComponentBuilder
        fun build(): BrowseLandingComponent
    }

    abstract val systemEventInterceptor: EventFilter
}
