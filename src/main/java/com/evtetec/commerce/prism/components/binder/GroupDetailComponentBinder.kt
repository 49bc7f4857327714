package com.evtetec.commerce.prism.components.binder

import androidx.core.content.ContextCompat
import com.evtetec.prism.card.ComponentCatalog
import databinding.GroupBinding
import app.prism.data.CardSection

class GroupDetailComponentBinder(
    private val binding: GroupBinding,
    catalog: ComponentCatalog
) : GroupComponentBinder<CardSection.Card>(
    recycler = binding.groupRecyclerView,
    componentCatalog = catalog
) {

    /**
     * With no color resource, the card background is left unchanged.
     */
    override fun bindDetail(detail: CardSection.Card) {
        detail.backgroundColorResource?.let {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(binding.root.context, it)
            )
        }
    }
}
