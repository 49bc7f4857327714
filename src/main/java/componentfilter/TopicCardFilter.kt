package componentfilter

import com.evtetec.component.personalization.repository.ComponentDataFilter
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentTypeOf
import app.issue.Issue2

/**
 * The `is` check runs first, so contentTypeOf only ever sees card data.
 */
class TopicCardFilter : ComponentDataFilter {
    override fun isDataEligible(data: ComponentData<*>): Boolean {
        // Only card data whose content type is Issue2 is eligible.
        return data is ComponentData.CardData && data.contentTypeOf() == Issue2::class
    }
}
