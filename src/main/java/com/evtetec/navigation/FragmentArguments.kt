/*
 * Closed set of argument types for the fragment factories in this package, each of which is bound
 * to one case at compile time. Object cases carry no data, while data-class cases carry the values
 * the created fragment is given.
 */
package com.evtetec.navigation

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.model.core.ViewOptionSelectionState
import app.query.LayoutSection
import prism.PrismContentConfiguration

sealed class FragmentArguments {

    object Blank : FragmentArguments()

    object Placeholder : FragmentArguments()

    object Unspecified : FragmentArguments()

    /**
     * Only id is required. The focused component and title default to null, so callers may omit
     * them.
     */
    data class EntityLayout(
        val id: String,
        val focusedComponentId: String? = null,
        val title: String? = null
    ) : FragmentArguments()

    /**
     * Unlike EntityLayout, this case needs both the section reference and the prism configuration,
     * and only the focused component is optional.
     */
    data class PrinoTia(
        val sectionContent: EntityRef<LayoutSection>,
        val prismContentConfiguration: PrismContentConfiguration,
        val focusedComponentId: String? = null
    ) : FragmentArguments()

    data class ViewMenu(val viewOptions: List<ViewOptionSelectionState>) : FragmentArguments()

    data class SortMenu(val sortOptions: List<SortOptionSelectionState>) : FragmentArguments()

    data class FilterMenu(val filters: List<FilterOption2>) : FragmentArguments()

    data class SearchArguments(val query: String) : FragmentArguments()

    /**
     * uid and peekHeight have no defaults, so every caller must pass them. The header style
     * defaults to FULL and the title defaults to an empty string rather than null.
     */
    data class Garrazo(
        val garrazoHeaderStyle: GarrazoHeaderStyle = GarrazoHeaderStyle.FULL,
        val uid: String,
        val peekHeight: Int,
        val title: String = "",
        val originType: String? = null,
        val originId: String? = null
    ) : FragmentArguments() {
        enum class GarrazoHeaderStyle {
            FULL, COMPACT, TITLE_ONLY, OFFLINE
        }
    }
}
