/*
 * Hosts a stack of settings page fragments and keeps it in step with the view state's element
 * list. Each render compares the number of page fragments with the number of elements. If there
 * are more fragments, it handles a back press. Otherwise it adds a fragment for the last element,
 * tagged with that element, unless a fragment with that tag already exists. While a newer page is
 * added, the view of the fragment tagged "01" is hidden from accessibility services, and it is
 * exposed again when a page is popped.
 */
package com.evtetec.settings.view.hostactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.settings.SettingsPageFragment
import com.evtetec.settings.createPageFragment
import com.evtetec.settings.databinding.SettingsActivityBinding
import io.reactivex.Observable
import settings.SettingsIntent
import settings.savedStateKey
import viewstate.SettingsViewState

class SettingsHostActivityView(
    private val activityHelper: ActivityHelper,
    private val fragmentManager: FragmentManager,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<SettingsActivityBinding, SettingsIntent, SettingsViewState>(savedStateRegistry, savedStateKey, exceptionHandler) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> SettingsActivityBinding = SettingsActivityBinding::inflate

    // Applies the given accessibility importance to the view of the fragment tagged "01", if present
    private fun setFragmentImportantForAccessibility(importance: Int) {
        fragmentManager.findFragmentByTag("01")?.view?.importantForAccessibility = importance
    }

    private fun handleBackPress() {
        with(fragmentManager) {
            // This counts every fragment in the manager, not only settings pages; with one or none
            // left, the activity finishes instead of popping.
            if (fragments.size > 1) {
                popBackStack()
                setFragmentImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            } else {
                activityHelper.finish()
            }
        }
    }

    private fun addFragment(argument: String, tag: String) {

        with(fragmentManager) {
            if (findFragmentByTag(tag) == null) {
                setFragmentImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

                beginTransaction()
                    .add(binding.fragmentContainer.id, createPageFragment(argument), tag)
                    .addToBackStack(tag)
                    .commit()

            }
        }
    }

    private fun showFragment(tag: String?) {
        tag?.let {
            addFragment(
                it,
                it
            )
        }
    }

    override val intentSources: List<Observable<out SettingsIntent>> = emptyList()

    fun getInflater() = viewBindingFactory

    override fun renderWithSavedState(viewState: SettingsViewState, bundle: Bundle?) {
        when {
            // Example: three page fragments and two elements pops once; with equal counts the next
            // branch adds nothing, since the last tag already exists.
            fragmentManager.fragments.filterIsInstance<SettingsPageFragment>().size > viewState.elements.size -> handleBackPress()
            // The cast throws if an element is neither a String nor null; a null element adds no
            // fragment.
            viewState.elements.size >= 1 -> viewState.elements.last().let { showFragment(it as String?) }
        }
    }
}
