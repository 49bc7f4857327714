/*
 * Hosts the library screen inside a toolbar MVI fragment and hands two injected event objects to
 * the event system: filter() returns the interceptor and eventNode() returns the back-press node.
 * Both fields are lateinit, so injectView must run before either getter is called, or Kotlin
 * throws an UninitializedPropertyAccessException.
 */
package com.evtetec.library.torsarex

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.event.ActivityResult
import app.event.BackPressed
import app.event.EventFilter
import app.event.EventFilterProvider
import app.event.EventNodeProvider
import com.evtetec.cuento.eventdispatch.DispatchedEventNode
import app.ui.binding.ScreenContentBinding
import com.evtetec.library.torsarex.injection.LibraryViewComponent
import com.evtetec.mvi.MviToolbarFragment

class LibraryFragment : MviToolbarFragment<LibraryViewComponent>(), EventFilterProvider,
    EventNodeProvider {

    /** Dependencies **/
    lateinit var systemEventInterceptor: EventFilter

    lateinit var backPressedDispatcher: DispatchedEventNode<BackPressed>

    override fun filter() = systemEventInterceptor

    override fun eventNode() = backPressedDispatcher

    /**
     * Activity results are wrapped as an ActivityResult system event and sent before the
     * superclass gets to handle them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSystemEvent(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override val menuResId: Int get() = R.menu.general

    override val toolbarId: Int get() = R.id.toolbar

    private val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ScreenContentBinding =
        ScreenContentBinding::inflate
    override val bindingInflater get() = viewBindingFactory

    @javax.inject.Inject
    fun injectView(provider: LibraryViewComponent) {
        // The interceptor comes from the component's presenter, and the back-press node comes from
        // the component's view.
        systemEventInterceptor = provider.getPresenter()
        backPressedDispatcher = provider.getView().eventNode()
    }
}
