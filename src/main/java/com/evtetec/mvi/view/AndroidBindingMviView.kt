/*
 * Base for views drawn through a ViewBinding that also take part in saved-state restoration. bind
 * stores the binding, registers this object under savedStateKey and then calls onBound. stop
 * unregisters the key and drops the binding, so calls to bind and stop must alternate. saveState
 * always returns the same empty bundle.
 */
package com.evtetec.mvi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.savedstate.SavedStateRegistry
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.ViewState

abstract class AndroidBindingMviView<Binding : ViewBinding, Intent : MviIntent, State : ViewState>(
    private val savedStateRegistry: SavedStateRegistry,
    private val savedStateKey: String,
    exceptionHandler: (Throwable) -> Unit
) :
    AndroidMviView<Intent, State>(exceptionHandler),
    SavedStateRegistry.SavedStateProvider {

    open val renderCount: Int = 0

    private var _binding: Binding? = null

    /**
     * Throws IllegalArgumentException when read before bind or after stop, because _binding is
     * null at those times.
     */
    protected val binding: Binding
        get() = requireNotNull(_binding)

    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> Binding

    // Plugin point for subclasses to do post-binding initialization of the binding
    open fun onBound() {}

    /**
     * consumeRestoredStateForKey hands back the restored Bundle once and returns null afterwards.
     * As a result, only the first render after recreation gets a non-null savedState, and later
     * renders get null.
     */
    final override fun renderState(viewState: State) {
        renderWithSavedState(
            viewState,
            savedStateRegistry.consumeRestoredStateForKey(savedStateKey)
        )
    }

    override fun saveState() = getEmptyBundle()

    protected abstract fun renderWithSavedState(
        viewState: State,
        savedState: Bundle?
    )

    @Suppress("UNCHECKED_CAST")
    fun bind(binding: ViewBinding) {
        this._binding = binding as Binding
        // Registering a key that is already registered throws IllegalArgumentException, so bind
        // cannot be called twice without a stop in between.
        savedStateRegistry.registerSavedStateProvider(savedStateKey, this)
        onBound()
    }

    final override fun stop() {
        super.stop()
        // This runs after the parent stop, so the binding is still available during onStopped and
        // is cleared only at the end.
        savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
        _binding = null
    }

}
