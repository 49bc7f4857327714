/*
 * Bottom sheet counterpart of the MVI activity: it is injected in onAttach and binds the
 * MviViewBinder in onCreateView, returning whatever view the binder produces as the fragment's
 * view. It also provides child fragments with their injector and emits Start on the event bus when
 * the sheet is cancelled.
 */
package com.evtetec.mvi

import android.content.Context
import android.content.DialogInterface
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
import dagger.android.DispatchingAndroidInjector
import app.event.EventBusSource
import app.event.Start

abstract class MviBottomSheetDialogFragment<D : MviComponent<*, *>> :
    com.google.android.material.bottomsheet.BottomSheetDialogFragment(), dagger.android.HasAndroidInjector {
    private lateinit var mviCycleFacade: MviViewBinder<*, *>
    private lateinit var systemEventRelay: EventBusSource

    /**
     * Returned from androidInjector so child fragments injected through AndroidSupportInjection
     * can find it.
     */
    @javax.inject.Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): dagger.android.AndroidInjector<Any> {
        return this.childFragmentInjector
    }


    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures mviCycleFacade and systemEventRelay are set
        // before onCreateView needs them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Start is emitted before the dialog's own cancel handling runs.
        sendSystemEvent(Start)
        super.onCancel(dialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Final so subclasses customise view creation through createViewInternal.
        return createViewInternal(inflater, container)
    }

    @javax.inject.Inject
    fun injectDependencies(provider: D) {
        mviCycleFacade = provider.getCycle()
        systemEventRelay = provider.getRouter()
    }

    protected open fun createViewInternal(inflater: LayoutInflater, container: ViewGroup?): View? {
        return mviCycleFacade.bindToHost(object : LifecycleHost.ViewBindingHost, LifecycleHost.ComposeHost{
            // Uses the view lifecycle rather than the fragment's, so the binding follows the view,
            // which can be destroyed while the fragment lives on.
            override val lifecycle: Lifecycle = viewLifecycleOwner.lifecycle

            override fun inflateViewBinding(
                themeResId: Int,
                viewBindingFactory: ViewBindingFactory
            ): androidx.viewbinding.ViewBinding {
                // With a theme, the inflater is cloned into an activity context wrapped with that
                // theme; a themeResId of 0 keeps the given inflater.
                val currentInflater = (if (themeResId != 0) {
                    val themedContext = ContextThemeWrapper(activity, themeResId)
                    inflater.cloneInContext(themedContext)
                } else {
                    inflater
                })
                // attachToParent is false because the fragment manager adds the returned view to
                // the container.
                return viewBindingFactory.invoke(currentInflater, container, false)
            }

            override fun setComposeContent(composition: @Composable () -> Unit): View {
                return requireContext().let {
                    ComposeView(it).apply {
                        // The composition is disposed when the view tree's lifecycle is destroyed.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        setContent {
                            composition.invoke()
                        }
                    }
                }
            }
        })
    }

    protected fun sendSystemEvent(event: MviEvent) = systemEventRelay.emit(event)
}
