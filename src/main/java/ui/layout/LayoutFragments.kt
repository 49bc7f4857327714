package ui.layout

import androidx.core.os.bundleOf

/**
 * Creates a [LayoutFragment] with the layout arguments.
 *
 * @param layoutIdentifier The identifier for the desired layout.
 * @param focusedComponentId The desired component id to start focus on.
 * @param title The desired title.
 */
fun newInstance(
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String? = null,
    title: String? = null
) = LayoutFragment().apply {
    // Same keys as the activity intent. Null focusedComponentId and title are stored as null
    // entries.
    arguments = bundleOf(
        "ARGUMENT_ID" to layoutIdentifier,
        "ARGUMENT_FOCUSED_COMPONENT_ID" to focusedComponentId,
        "ARGUMENT_TITLE" to title
    )
}

/**
 * A variant that sets the layout arguments on a custom instance of [LayoutFragment].
 *
 * @param layoutIdentifier The identifier for the desired layout.
 * @param focusedComponentId The desired component id to start focus on.
 * @param title The desired title.
 * @param previousSectionId The id of the previous section.
 */
fun <T : LayoutFragment> newInstance(
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String? = null,
    title: String? = null,
    previousSectionId: String? = null,
    fragmentFactory: () -> T
) = fragmentFactory().apply {
    // Replaces any arguments the factory's fragment already had. Only this variant adds
    // ARGUMENT_PREVIOUS_SECTION_ID. fragmentFactory is invoked once per call.
    arguments = bundleOf(
        "ARGUMENT_ID" to layoutIdentifier,
        "ARGUMENT_FOCUSED_COMPONENT_ID" to focusedComponentId,
        "ARGUMENT_TITLE" to title,
        "ARGUMENT_PREVIOUS_SECTION_ID" to previousSectionId
    )
}

/**
 * [newInstance] for this identifier, on the instance that [fragmentFactory] builds.
 */
fun <T : LayoutFragment> LayoutIdentifier.fragment(
    focusedComponentId: String? = null,
    title: String? = null,
    fragmentFactory: () -> T
) = newInstance(this, focusedComponentId, title, fragmentFactory = fragmentFactory)
