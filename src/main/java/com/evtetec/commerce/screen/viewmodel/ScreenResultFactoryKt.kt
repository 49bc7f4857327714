/*
 * Applies a default toggle key to screen components before they are wrapped as standard card data.
 * A StackedSections gets the key directly. A Card2 gets it on the first sections component found
 * among its flattened items. Every other component passes through unchanged.
 */
@file:JvmName("ScreenResultFactoryKt")

package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.flattenComponents
import com.evtetec.extension.collections.replacingFirst
import com.evtetec.prism.card.ComponentData
import app.prism.data.CardSection
import app.prism.data.SectionsData

/**
 * Keeps order and size, since each component maps to exactly one StandardData.
 */
internal fun List<BaseComponentDetail>.toCardItemsWithToggle(
    defaultToggleOption: String?
) = map { ComponentData.StandardData(it.applyDefaultToggle(defaultToggleOption)) }

/**
 * Finds the first SectionsData among the flattened items, then rebuilds the card with items from
 * replacingFirst, given a copy of that section carrying the key.
 */
private fun CardSection.Card2.updateSelection(defaultToggleOption: String?) =
    this.run {
        // When no sections component is found, or it is neither DefaultSections nor
        // StackedSections, the card is returned as it was.
        items.flattenComponents().firstOrNull { it is SectionsData }?.let { sectionData ->
            when (sectionData) {
                is SectionsData.DefaultSections ->
                    copy(
                        items = items.replacingFirst(
                            sectionData.copy(
                                toggleOptionSelected = defaultToggleOption
                            )
                        ) { it is SectionsData.DefaultSections }
                            .toList()
                    )

                is SectionsData.StackedSections -> {
                    copy(
                        items = items.replacingFirst(
                            sectionData.copy(
                                toggleOptionSelected = defaultToggleOption
                            )
                        ) { it is SectionsData.StackedSections }
                            .toList()
                    )
                }

                else -> this
            }
        } ?: this
    }

/**
 * A DefaultSections outside a card falls to the else branch and keeps its selection; it receives
 * the key only inside a Card2.
 */
fun BaseComponentDetail.applyDefaultToggle(defaultToggleOption: String?): BaseComponentDetail =
    when (this) {
        is SectionsData.StackedSections ->
            copy(toggleOptionSelected = defaultToggleOption)

        is CardSection.Card2 -> updateSelection(defaultToggleOption)

        else -> this
    }
