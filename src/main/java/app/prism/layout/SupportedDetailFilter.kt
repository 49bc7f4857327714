/*
 * Accepts only group cards, group placeholder cards, ad slots and empty details; every other
 * ComponentDetail subtype fails the match.
 */
package app.prism.layout

import com.evtetec.prism.card.ComponentDetail

class SupportedDetailFilter : ComponentDetailFilter {

    override fun matches(
        detail: ComponentDetail
    ) = when (detail) {
        is ComponentDetail.CardDetail.GroupCard,
        is ComponentDetail.CardDetail.GroupPlaceholderCard,
        is ComponentDetail.Standard.AdSlot,
        is ComponentDetail.Standard.Empty -> true
        else -> false
    }
}
