package browse.loader

import app.card2.PrinoTia
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import hs.j_2
import hs.p_2

interface PageSource {

    /**
     * Unlike fetchPage, takes no page or count.
     */
    fun fetchAll(
        dataSource: NavigationTarget,
        filters: List<SearchFilter>,
        sortOption: SortOption2,
        viewOptions: List<ViewOption>
    ): p_2<PrinoTia>

    /**
     * page is passed as a String, not a numeric index.
     */
    fun fetchPage(
        dataSource: NavigationTarget,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: SortOption2,
        viewOptions: List<ViewOption>
    ): p_2<PrinoTia>

    /**
     * Returns a j_2, unlike the p_2 returned by the fetch methods.
     */
    fun loadPlaceholder(
        placeholderComponentData: ComponentData.CardData<out ComponentDetail.Card.GroupPlaceholderCard>
    ): j_2<ComponentData<out ComponentDetail>>
}
