/*
 * Base fragment that, after DaggerFragment injection, receives an MviViewBinder and an event bus.
 * It builds its view by handing the binder a host with the view lifecycle, themed ViewBinding
 * inflation and Compose content. Android intents forwarded through dispatchIntent are emitted on
 * the bus as NewIntentEvent.
 */
package com.evtetec.mvi

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle

import com.evtetec.dependencyinjection.MviComponent

import dagger.android.support.DaggerFragment

import app.event.EventBusSource
import app.event.NewIntentEvent

import javax.inject.Inject

abstract class MviFragment<D : MviComponent<*, *>> : DaggerFragment() {
    /**
     * Public, unlike in MviDialogFragment; set by injectDependencies and read in
     * onCreateViewInternal.
     */
    lateinit var mviCycleFacade : MviViewBinder<*, *>
    private lateinit var systemEventRelay: EventBusSource

    /**
     * DaggerFragment injects in onAttach, so this runs before onCreateView needs the binder.
     */
    @Inject
    fun injectDependencies(provider : D) {
        this.mviCycleFacade = provider.getCycle()
        this.systemEventRelay = provider.getRouter()
    }

    fun dispatchIntent(intent: Intent) {
        sendSystemEvent(NewIntentEvent(intent))
    }

    @SuppressWarnings("MissingSuperCall")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Final, so subclasses override onCreateViewInternal instead, which gets no saved state.
        return onCreateViewInternal(inflater, container)
    }

    protected open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?) : View =
        mviCycleFacade.bindToHost(object : LifecycleHost.ViewBindingHost, LifecycleHost.ComposeHost {
            override val lifecycle: Lifecycle = viewLifecycleOwner.lifecycle

            override fun inflateViewBinding(themeResId: Int, viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding): androidx.viewbinding.ViewBinding {
                var inflaterTemp = inflater
                // Example: themeResId 0 uses the fragment's inflater; any other value clones it
                // over a ContextThemeWrapper on the activity, so the inflated views take that
                // theme.
                if (themeResId != 0) {
                    val contextThemeWrapper = ContextThemeWrapper(this@MviFragment.activity, themeResId)
                    inflaterTemp = inflater.cloneInContext(contextThemeWrapper)
                }
                // false leaves attaching the root to the fragment framework.
                return viewBindingFactory(inflaterTemp, container, false)
            }

            override fun setComposeContent(composition: @Composable () -> Unit): View {
                val composeView = ComposeView(requireContext())
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                composeView.setContent {
                    composition()
                }
                return composeView
            }
        })

    protected fun sendSystemEvent(event: MviEvent) {
        systemEventRelay.emit(event)
    }
}
