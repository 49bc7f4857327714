/*
 * Hosts the same error view in a LayoutComponentFragment. It wires the shared presenter with
 * LayoutComponent event types, so clicks reach this fragment's eventSubject. Unlike the feed
 * variant, it overrides onCreateView directly. The composition is released only when the view
 * tree's lifecycle owner is destroyed. The injected dependencies must be present before
 * onCreateView runs.
 */
package com.evtetec.torsarex.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evtetec.cuento.compose.torsarex.components.error.TorsaRexErrorView
import com.evtetec.cuento.entity.layout.view.LayoutComponent
import com.evtetec.cuento.entity.layout.view.LayoutComponentFragment

class TorsaRexLayoutErrorViewFragment: LayoutComponentFragment() {
    @javax.inject.Inject
    lateinit var dependencies: TorsaRexErrorDependencies

    /**
     * savedInstanceState is ignored, and the shown state is rebuilt from the entitlement stream
     * every time the view is created, starting again from false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // LayoutComponent::Action wraps each ComponentAction, and LayoutComponent.Defaults
                // is emitted unchanged on every retry click.
                val state = TorsaRexErrorViewPresenter(
                    entitlementRepository = dependencies.entitlementRepository,
                    connectivityService = dependencies.connectivityService,
                    events = eventSubject,
                    actionEventFactory = LayoutComponent::Action,
                    retryEvent = LayoutComponent.Defaults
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
