package ui.layout

import android.content.Context
import android.content.Intent

/**
 * Wrapper method for creating an intent
 *
 * @param context The context to base the intent on.
 * @param clazz The [LayoutActivity] implementation class to launch.
 * @param layoutIdentifier The identifier for the desired layout.
 * @param focusedComponentId The desired component id to start focus on.
 * @param title The desired title.
 */
fun <T : LayoutActivity, U : Class<T>> newIntent(
    context: Context,
    clazz: U,
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String? = null,
    title: String? = null
) = Intent(context, clazz).apply {
    // These keys match the ones LayoutFragments puts in the fragment bundle. A null
    // focusedComponentId or title is still stored, as a null extra.
    putExtra("ARGUMENT_ID", layoutIdentifier)
    putExtra("ARGUMENT_FOCUSED_COMPONENT_ID", focusedComponentId)
    putExtra("ARGUMENT_TITLE", title)
}
