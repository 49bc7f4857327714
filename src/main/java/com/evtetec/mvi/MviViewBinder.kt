/*
 * Connects a view to its host. The view is matched against the host's capabilities: a binding view
 * is inflated by a ViewBindingHost, and a Compose view gets its content from a ComposeHost. After
 * that, the cycle and the relay are registered as lifecycle observers.
 */
package com.evtetec.mvi

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.LifecycleHost.ComposeHost
import com.evtetec.mvi.LifecycleHost.ViewBindingHost
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.mvi.view.AndroidMviView

/**
 * Binds an [AndroidMviView] to its host and registers the cycle and its [LifecycleEventRelay]
 * as observers of the host's lifecycle.
 */
class MviViewBinder<in I : MviIntent, S : ViewState>(
    androidMviCycle: AndroidMviCycle<in I, S>,
    androidMviView: AndroidMviView<@UnsafeVariance I, in S>,
    private val lifecycleEventRelay: LifecycleEventRelay
) {
    private val cycle = androidMviCycle as AndroidMviCycle<@UnsafeVariance I, S>
    private val view = androidMviView as AndroidMviView<@UnsafeVariance I, S>

    fun dispatch(intent: @UnsafeVariance I) = cycle.sendIntent(intent)

    fun bindToHost(host: LifecycleHost): View {
        val renderedView: View
        // Any other pairing of view and host throws IllegalStateException through error().
        when {
            view is AndroidBindingMviView<*, *, *> && host is ViewBindingHost -> {
                val binding = host.inflateViewBinding(view.renderCount, view.viewBindingFactory)
                view.bind(binding)
                renderedView = binding.root
            }

            view is AndroidComposeMviView<*, *> && host is ComposeHost -> {
                renderedView = host.setComposeContent(view.composeContent)
            }

            else -> {
                error(
                    "${host::class.simpleName} cannot host view of type=${view::class.simpleName}."
                )
            }
        }

        // The observers are added after the view is bound. An observer added to a lifecycle that
        // has already started gets catch-up events at once, and by then the view is ready.
        with(host.lifecycle) {
            addObserver(cycle)
            addObserver(lifecycleEventRelay)
        }

        return renderedView
    }

    fun bindToView(binding: ViewBinding, lifecycle: Lifecycle) {
        // This throws IllegalArgumentException for a non-binding view. The check also smart-casts
        // view, so bind is available.
        require(view is AndroidBindingMviView<*, *, *>)
        view.bind(binding)

        with(lifecycle) {
            addObserver(cycle)
            addObserver(lifecycleEventRelay)
        }
    }
}
