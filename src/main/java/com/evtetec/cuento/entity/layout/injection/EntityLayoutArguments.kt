/*
 * Gathers what an entity layout screen needs from its host, either an activity or a fragment, into
 * one object. Both public constructors delegate to the private primary one and read the layout
 * identifier, focused component id, title and previous section id from the host's intent extras or
 * fragment arguments. The layout identifier is required, and requireNotNull throws
 * IllegalArgumentException when it can't be read. The three strings stay null when their key is
 * absent or the host has no extras or arguments bundle. An activity host supplies its support
 * fragment manager and toolbar and menu helpers, while a fragment host uses its child fragment
 * manager and leaves both helpers null.
 */
package com.evtetec.cuento.entity.layout.injection

import android.os.Build
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.mvi.view.helper.activity.MenuHelper
import ui.layout.LayoutIdentifier

class EntityLayoutArguments private constructor(
    val layoutId: LayoutIdentifier,
    val focusedComponentId: String?,
    val title: String?,
    val lifecycle: Lifecycle,
    val fragmentManager: FragmentManager,
    val toolbarHelper: ActionBarHelper?,
    val menuHelper: MenuHelper?,
    val savedStateRegistry: SavedStateRegistry,
    val viewModelStoreOwner: ViewModelStoreOwner,
    private val previousSectionId: String?
) {
    // The typed getParcelableExtra overload exists from API 33 on.
    @Suppress("DEPRECATION")
    constructor(activity: MviToolbarActivity<*>) : this(
        activity.intent.let { intent ->
            requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("ARGUMENT_ID", LayoutIdentifier::class.java)
                } else {
                    intent.getParcelableExtra<LayoutIdentifier>("ARGUMENT_ID")
                }
            ) { "Missing required argument: ARGUMENT_ID" }
        },
        activity.intent.extras?.getString("ARGUMENT_FOCUSED_COMPONENT_ID"),
        activity.intent.extras?.getString("ARGUMENT_TITLE"),
        activity.lifecycle,
        activity.supportFragmentManager,
        ActivityHelper2(activity),
        MenuHelper(activity),
        activity.savedStateRegistry,
        activity,
        activity.intent.extras?.getString("ARGUMENT_PREVIOUS_SECTION_ID"),
    )

    // The typed getParcelable overload exists from API 33 on.
    @Suppress("DEPRECATION")
    constructor(fragment: MviFragment<*>) : this(
        requireNotNull(
            fragment.arguments?.let { arguments ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // This line runs only when the fragment has an arguments bundle; without one,
                    // the let yields null and requireNotNull fails with the same message as a
                    // missing key.
                    arguments.getParcelable("ARGUMENT_ID", LayoutIdentifier::class.java)
                } else {
                    arguments.getParcelable<LayoutIdentifier>("ARGUMENT_ID")
                }
            }
        ) { "Missing required argument: ARGUMENT_ID" },
        fragment.arguments?.getString("ARGUMENT_FOCUSED_COMPONENT_ID"),
        fragment.arguments?.getString("ARGUMENT_TITLE"),
        fragment.lifecycle,
        fragment.childFragmentManager,
        null,
        null,
        fragment.savedStateRegistry,
        fragment,
        fragment.arguments?.getString("ARGUMENT_PREVIOUS_SECTION_ID"),
    )
}
