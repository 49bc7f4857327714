/*
 * Converts layout sort options into core models and drops any option that lacks a text or value.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.layout.SortOption
import com.evtetec.model.core.SortOptionModel

/**
 * Returns null unless both text and value are non-null. The text becomes the model's label.
 */
private fun toSortOption(sortOption: SortOption): SortOptionModel? =
        sortOption.text?.let { label ->
            sortOption.value?.let { value ->
                SortOptionModel(label, value)
            }
        }

fun toSortOptions(sortOptions: List<SortOption>): List<SortOptionModel> =
        sortOptions.mapNotNull(::toSortOption)
