/*
 * Hosts the library screen in an MVI view. Each rendered state either shows a loading spinner or
 * puts a page fragment in the host container, reusing a fragment already registered under the same
 * tag. Back and navigate-up events are consumed only when the fragment back stack holds more than
 * one entry, and then a BackPressed action is dispatched. Otherwise navigate-up is passed on to
 * the hosted child fragment.
 */
package com.evtetec.cuento.layout.library.view.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.eventdispatch.DispatchedEventNode
import com.evtetec.cuento.layout.library.databinding.LibraryHostFragmentBinding
import com.evtetec.cuento.layout.library.viewmodel.host.LibraryHostViewState
// Aliased so that the view extension is called rather than the progress indicator's own member of the same name
import com.evtetec.extensions.hide as hideView
import com.evtetec.extensions.show
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.view.MviView
import fragments.query
import app.event.BackPressed
import systemevent.NavigateUp
import systemevent.SystemEventBack
import systemevent.SystemEventFragment
import systemevent.SystemEventHandler
import systemevent.SystemEventListener
import io.reactivex.Observable

internal class LibraryHostView(
    private val fragmentManager: FragmentManager,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : MviView<LibraryHostFragmentBinding, LibraryHostAction, LibraryHostViewState>(
    savedStateRegistry,
    LibraryHostDefaults.create(),
    exceptionHandler
), SystemEventHandler {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> LibraryHostFragmentBinding =
        LibraryHostFragmentBinding::inflate

    /**
     * The back leaf delegates to handleBack, and its boolean result tells the dispatcher whether
     * the press was consumed.
     */
    override val backPressedDispatcher: DispatchedEventNode<BackPressed> =
        DispatchedEventNode.Leaf.Handler<BackPressed> { handleBack() }

    /**
     * Exposed so system events can be forwarded here; any event other than BackPressed or
     * NavigateUp returns false, so it stays unhandled.
     */
    val systemEventListener: SystemEventListener = object : SystemEventListener {
        override fun onEvent(event: MviEvent): Boolean {
            return when (event) {
                is BackPressed -> handleBack()
                is NavigateUp -> handleBackOrChildPressed()
                else -> false
            }
        }
    }

    /**
     * No page streams are supplied, so actions reach the view model only through dispatch calls.
     */
    override val pages: List<Observable<out LibraryHostAction>>
        get() = emptyList()

    override fun render(viewState: LibraryHostViewState, event: Bundle?) {
        when (viewState.content) {
            is LibraryHostViewState.Content.Hidden -> {
                renderHidden()
            }
            is LibraryHostViewState.Content.Fragment -> {
                renderFragment(viewState.content)
            }
            is LibraryHostViewState.Content.WithArgs -> {
                renderFragmentWithArgs(viewState.content)
            }
        }
    }

    private fun renderHidden() = binding.run {
        // Hidden means content is still loading: the spinner shows and the container hides until a
        // fragment state arrives.
        loadingSpinner.show()
        hostContainer.hideView()
    }

    private fun renderFragment(content: LibraryHostViewState.Content.Fragment) = binding.run {
        hostContainer.show()
        loadingSpinner.hideView()
        val tag = LibraryHostDefaults.hostTag()
        // Looking up the tag first keeps an existing instance, for example after recreation,
        // instead of adding a second fragment.
        val fragment =
            fragmentManager.findFragmentByTag(tag) ?: content.factory.create()
        showFragment(fragmentManager, tag, fragment)
    }

    private fun renderFragmentWithArgs(content: LibraryHostViewState.Content.WithArgs) = binding.run {
        hostContainer.show()
        loadingSpinner.hideView()
        // Each WithArgs state carries its own tag, so pages with different tags get separate
        // fragments and back stack entries.
        val tag = content.tag
        val fragment =
            fragmentManager.findFragmentByTag(tag) ?: content.factory.create(
                tag,
                content.groupId,
                content.pageId
            )
        showFragment(fragmentManager, tag, fragment)
    }

    private fun sendSystemEventToChildFragment(): Boolean {
        // Only the fragment under the host tag is asked. A missing fragment or a null query result
        // compares unequal to true and counts as not handled.
        return fragmentManager.findFragmentByTag(LibraryHostDefaults.hostTag())
            ?.query(SystemEventFragment::class) {
                it.systemEventListener.onEvent(SystemEventBack)
            } == true
    }

    private fun showFragment(fragmentManager: FragmentManager, tag: String, fragment: Fragment) {
        if (fragment.isAdded) {
            // With flag 0, entries above the named one are popped and that entry stays on top,
            // which returns to the already added page.
            fragmentManager.popBackStack(tag, 0)
        } else {
            // The back stack entry is named with the same tag, so a later popBackStack for that
            // tag can find it.
            this.fragmentManager.beginTransaction()
                .add(binding.hostContainer.id, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    private fun handleBack(): Boolean {
        // With one entry (only the first page), false is returned so the press falls through; with
        // two or more, the view model is told to go back.
        val hasBack = fragmentManager.backStackEntryCount > 1
        if (hasBack) {
            dispatch(LibraryHostAction.BackPressed)
        }
        return hasBack
    }

    private fun handleBackOrChildPressed(): Boolean {
        // Short-circuit order: the child fragment is asked only when the host did not consume the
        // event.
        return handleBack() || sendSystemEventToChildFragment()
    }
}
