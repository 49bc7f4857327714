/*
 * Extends GroupComponentBinder for CardSection.Card2 sections, pointing it at the group's
 * RecyclerView and catalog, and adds only a card background color.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.core.content.ContextCompat
import com.evtetec.prism.card.ComponentCatalog2
import databinding.CardGroupBinding
import app.prism.data.CardSection

class GroupDetailComponentBinder(
    private val binding: CardGroupBinding,
    catalog: ComponentCatalog2
) : GroupComponentBinder<CardSection.Card2>(
    recyclerView = binding.groupRecyclerView,
    componentCatalog = catalog
) {

    override fun bindDetail(detail: CardSection.Card2) {
        // A null resource leaves the card's current background; otherwise the color resource is
        // resolved against the root view's context.
        detail.backgroundColorResource?.let {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(binding.root.context, it)
            )
        }
    }
}
