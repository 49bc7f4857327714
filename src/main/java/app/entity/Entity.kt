/*
 * Holds one entity page's data: an optional lead component, the list of components, paging and
 * metadata, the filter and sort choices shown, and the sort currently selected.
 */
package app.entity

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.PageInfo
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * The id override lets an Entity be used wherever an Identifiable is expected.
 */
data class Entity(
    override val id: String, val lead: ComponentData<out ComponentDetail>?,
    val data: List<ComponentData<out ComponentDetail>>, val metaData: Metadata? , val pageInfo: PageInfo?,
    val reflection: String?, val title: String?, val collation: FilterOptions, val selectedSort: EntitySortItem?
) : Identifiable
