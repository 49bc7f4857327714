/*
 * Declares how component data is loaded for a navigation target. fetchAll streams results for the
 * whole target, while fetchPage streams one page chosen by a page string and a count. Both take
 * filters, an optional sort and view options. loadPlaceholder turns a group placeholder card into
 * component data as a Maybe.
 */
package browse.loader

import app.card2.PrinoTia
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Maybe
import io.reactivex.Observable

interface PageSource {

    fun fetchAll(
        dataSource: NavigationTarget,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia>

    /**
     * Takes the same filter, sort and view arguments as fetchAll, plus a page string and a count.
     */
    fun fetchPage(
        dataSource: NavigationTarget,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia>

    /**
     * Returns a Maybe, unlike the Observable returned by the fetch methods.
     */
    fun loadPlaceholder(
        placeholderComponentData: ComponentData.CardData<out ComponentDetail.CardDetail.GroupPlaceholderCard>
    ): Maybe<ComponentData<out ComponentDetail>>
}
