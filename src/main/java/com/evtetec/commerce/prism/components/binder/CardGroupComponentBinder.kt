/*
 * Colours the card of a highlighted group section. Everything else about the group is left to the
 * shared group binder.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.core.content.ContextCompat
import app.prism.data.CardSection
import com.evtetec.prism.card.ComponentCatalog2
import databinding.CardGroupBinding

class CardGroupComponentBinder(
    private val binding: CardGroupBinding,
    catalog: ComponentCatalog2
) : GroupComponentBinder<CardSection.HighlightedCard>(binding.groupRecyclerView, catalog) {

    override fun bindDetail(detail: CardSection.HighlightedCard) {
        // Without a colour resource, the card keeps whatever background colour it already had.
        detail.backgroundColorResource?.let {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, it))
        }
    }
}
