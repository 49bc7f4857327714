package componentfilter

import com.evtetec.component.personalization.repository.ComponentDetailFilter
import com.evtetec.prism.card.ComponentDetail

class CardDetailFilter : ComponentDetailFilter {
    override fun isDetailEligible(detail: ComponentDetail): Boolean {
        // Only regular and enhanced card details with the overflow menu flag are eligible.
        return matchesDetail(detail)
    }

    /**
     * Each type check comes first, so overflowMenu is read through a smart cast. Any other
     * detail type yields false.
     */
    private fun <Detail : ComponentDetail> matchesDetail(detail: Detail): Boolean =
        when {
            detail is ComponentDetail.CardDetail.RegularCard &&
                detail.overflowMenu -> true

            // Enhanced cards follow the same rule as regular cards.
            detail is ComponentDetail.CardDetail.EnhancedCard &&
                detail.overflowMenu -> true

            else -> false
        }
}
