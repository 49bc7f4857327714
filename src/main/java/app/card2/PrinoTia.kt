/*
 * Holds a page of component data with an optional lead item and paging info, plus the filter, sort
 * and view selections that go with it.
 */
package app.card2

import com.evtetec.model.core.ActionBarItem2
import com.evtetec.model.core.Filter2
import com.evtetec.model.core.PageInfo
import com.evtetec.model.core.ViewOptionQueryParameter
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * The title defaults to an empty string rather than null, though null is still allowed.
 */
data class PrinoTia(
    val lead: ComponentData<out ComponentDetail>? = null,
    val data: List<ComponentData<out ComponentDetail>>,
    val pageInfo: PageInfo? = null,
    val title: String? = "",
    val selectedFilters: List<Filter2> = emptyList(),
    val selectedSortOption: String? = null,
    val selectedViewOptions: List<ViewOptionQueryParameter> = emptyList(),
    val actionBarItem: ActionBarItem2 = ActionBarItem2(),
    val layoutId: String? = null
)
