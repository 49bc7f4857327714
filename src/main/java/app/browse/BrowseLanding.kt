/*
 * Holds one browse landing page: an optional lead component, the list of remaining components, and
 * nullable metadata, paging info, reflection text and title.
 */
package app.browse

import com.evtetec.model.core.Metadata
import com.evtetec.model.core.PageInfo
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

data class BrowseLanding(
    val lead: ComponentData<out ComponentDetail>?,
    val data: List<ComponentData<out ComponentDetail>>,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
)
