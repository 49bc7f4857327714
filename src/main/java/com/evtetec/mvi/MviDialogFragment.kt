/*
 * Base dialog whose view comes from an injected MviViewBinder. onAttach injects the Dagger
 * component, whose injected method hands over the binder and an event bus. onCreateView then asks
 * the binder to build the view through a host object that offers the view lifecycle, ViewBinding
 * inflation and Compose content. Cancelling the dialog emits a Start event on that bus.
 */
package com.evtetec.mvi

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle

import com.evtetec.dependencyinjection.MviComponent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import app.event.EventBusSource
import app.event.Start

import javax.inject.Inject

abstract class MviDialogFragment<D : MviComponent<*, *>> : DialogFragment(), dagger.android.HasAndroidInjector {
    private lateinit var mviCycleFacade : MviViewBinder<*, *>
    private lateinit var systemEventRelay: EventBusSource
    /**
     * Never reassigned here, so getThemeResId returns 0 and skips the window background unless a
     * subclass overrides it.
     */
    private var themeResId: Int = 0

    @Inject
    lateinit var childFragmentInjector : DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    open fun getThemeResId(): Int = themeResId

    @Inject
    fun injectDependencies(provider : D) {
        this.mviCycleFacade = provider.getCycle()
        this.systemEventRelay = provider.getRouter()
    }

    @SuppressWarnings("MissingSuperCall")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewInternal(inflater, container)
    }

    protected open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = mviCycleFacade.bindToHost(object : LifecycleHost.ViewBindingHost, LifecycleHost.ComposeHost {
            override val lifecycle: Lifecycle = viewLifecycleOwner.lifecycle

            override fun inflateViewBinding(themeResId: Int, viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding): androidx.viewbinding.ViewBinding {
                // The themeResId argument is not used; the inflater given to onCreateView is used
                // as is, and false leaves attaching the root to the fragment framework.
                return viewBindingFactory(inflater, container, false)
            }

            override fun setComposeContent(composition: @Composable () -> Unit): View {
                val composeView = ComposeView(requireContext())
                // Disposes the composition when the view tree's lifecycle owner is destroyed, not
                // when the view detaches.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                composeView.setContent {
                    composition()
                }
                return composeView
            }
        })
        if (getThemeResId() != 0) {
            // The null-safe calls skip this when there is no dialog or window.
            val window: Window? = dialog?.window
            window?.setBackgroundDrawableResource(getThemeResId())
        }

        return rootView
    }

    protected fun sendSystemEvent(event: MviEvent) {
        systemEventRelay.emit(event)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injectDependencies has filled both lateinit
        // fields before onCreateView reads them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The event is emitted before the framework handles the cancel.
        sendSystemEvent(Start)
        super.onCancel(dialog)
    }
}
