/*
 * Gathers what an entity layout needs from its host, either a toolbar activity or a fragment, into
 * one immutable holder. Each secondary constructor reads the layout id, focused component id and
 * title from the host's launch data (intent extras or fragment arguments), and takes the host's
 * lifecycle, fragment manager and saved-state registry. The layout id is mandatory: the companion
 * helpers throw IllegalArgumentException when it is absent, so construction fails at once instead
 * of yielding a holder without a layout.
 */
package com.evtetec.cuento.entity.layout.injection

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import ui.layout.LayoutIdentifier

/**
 * The primary constructor is private, so an instance can only come from one of the two host
 * constructors below.
 */
class EntityLayoutHostSpecificDependencies private constructor(
    val layoutId: LayoutIdentifier,
    val focusedComponentId: String?,
    val title: String?,
    val viewModelProviderConstructor: (factoryProducer: ViewModelProvider.Factory) -> ViewModelProvider,
    val lifecycle: Lifecycle,
    val fragmentManager: FragmentManager,
    val toolbarHelper: ActionBarHelper?,
    val menuHelper: MenuHelper?,
    val savedStateRegistry: SavedStateRegistry
) {
    constructor(activity: MviToolbarActivity<*>) : this(
        layoutIdFromIntent(activity.intent),
        activity.intent.extras?.getString("ARGUMENT_FOCUSED_COMPONENT_ID"),
        activity.intent.extras?.getString("ARGUMENT_TITLE"),
        { ViewModelProvider(activity, it) },
        activity.lifecycle,
        activity.supportFragmentManager,
        ActivityHelper2(activity),
        MenuHelper(activity),
        activity.savedStateRegistry
    )

    /**
     * Uses the child fragment manager, so fragments added through it are nested under this
     * fragment rather than its activity.
     */
    constructor(fragment: MviFragment<*>) : this(
        layoutIdFromArguments(fragment.arguments),
        fragment.arguments?.getString("ARGUMENT_FOCUSED_COMPONENT_ID"),
        fragment.arguments?.getString("ARGUMENT_TITLE"),
        { ViewModelProvider(fragment, it) },
        fragment.lifecycle,
        fragment.childFragmentManager,
        null,
        null,
        fragment.savedStateRegistry
    )

    companion object {
        private fun layoutIdFromIntent(intent: Intent): LayoutIdentifier {
            // On Tiramisu and newer the typed lookup is used; older releases fall back to the
            // deprecated untyped call, with the warning suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return intent.getParcelableExtra("ARGUMENT_ID", LayoutIdentifier::class.java)
                    ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_ID")
            } else {
                @Suppress("DEPRECATION")
                return intent.getParcelableExtra<LayoutIdentifier>("ARGUMENT_ID")
                    ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_ID")
            }
        }

        private fun layoutIdFromArguments(arguments: Bundle?): LayoutIdentifier {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A null arguments bundle short-circuits through the safe call to the same
                // exception as a missing key.
                return arguments?.getParcelable("ARGUMENT_ID", LayoutIdentifier::class.java)
                    ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_ID")
            } else {
                @Suppress("DEPRECATION")
                return arguments?.getParcelable<LayoutIdentifier>("ARGUMENT_ID")
                    ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_ID")
            }
        }
    }
}
