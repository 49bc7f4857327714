/*
 * Decides toggle visibility: a toggle component shows when it has no option or its option equals
 * the selected key, and card sections are rebuilt keeping only visible children at every depth.
 */
@file:JvmName("ScreenViewStateKt")

package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.ToggleComponent
import app.prism.data.CardSection

// Keeps only the grouped items visible for the selected option, filtering nested groups the same way
internal fun BaseComponentDetail.filterGroupedItems(optionSelected: String?): BaseComponentDetail =
    when (this) {
        is CardSection -> this.withItems(
            this.items.asSequence()
                .filter { it.isToggleVisible(optionSelected) }
                .map { it.filterGroupedItems(optionSelected) }
                .toList()
        )
        else -> this
    }

internal fun BaseComponentDetail.isToggleVisible(optionSelected: String?): Boolean =
    when (this) {
        is ToggleComponent -> {
            // With a null selection, only components without an option stay visible, since a set
            // option never equals null.
            toggleOption == null || toggleOption == optionSelected
        }

        else -> true
    }
