/*
 * Colours the background view of a regular group section. Everything else is handled by the shared
 * group binder.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.core.content.ContextCompat
import app.prism.data.CardSection
import com.evtetec.prism.card.ComponentCatalog2
import databinding.PlainGroupBinding

class PlainGroupComponentBinder(
    private val binding: PlainGroupBinding,
    catalog: ComponentCatalog2
) : GroupComponentBinder<CardSection.RegularCard>(binding.groupRecyclerView, catalog) {

    override fun bindDetail(detail: CardSection.RegularCard) {
        // Without a colour resource, the background view keeps its current colour.
        detail.backgroundColorResource?.let {
            binding.background.setBackgroundColor(ContextCompat.getColor(binding.root.context, it))
        }
    }
}
