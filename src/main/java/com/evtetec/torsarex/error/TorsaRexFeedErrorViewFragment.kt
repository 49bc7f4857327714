/*
 * Hosts the error view in a PrinoTiaFragment through a ComposeView. The ComposeView runs the
 * shared presenter with FeedComponent event types and then renders TorsaRexErrorView. Action and
 * retry clicks therefore end up in the fragment's eventSubject. The injected dependencies must be
 * set before the view is created.
 */
package com.evtetec.torsarex.error

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.prinotia.view.compose.FeedComponent
import com.evtetec.cuento.compose.torsarex.components.error.TorsaRexErrorView

class TorsaRexFeedErrorViewFragment: PrinoTiaFragment() {
    /**
     * Because this is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException, and setContent reads it on first composition.
     */
    @javax.inject.Inject
    lateinit var dependencies: TorsaRexErrorDependencies

    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // FeedComponent::Action is passed as a callable reference, so every
                // ComponentAction is turned into a FeedComponent event, and FeedComponent.Defaults
                // is what a retry sends.
                val state = TorsaRexErrorViewPresenter(
                    entitlementRepository = dependencies.entitlementRepository,
                    connectivityService = dependencies.connectivityService,
                    events = eventSubject,
                    actionEventFactory = FeedComponent::Action,
                    retryEvent = FeedComponent.Defaults
                )

                TorsaRexErrorView(
                    connectivityService = dependencies.connectivityService,
                    actionHandler = state.onAction,
                    onRetryClick = state.onRetry
                )
            }
        }
    }
}
