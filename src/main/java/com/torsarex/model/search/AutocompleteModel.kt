/*
 * Holds one autocomplete suggestion with its frequency, mapped from AutocompleteResponse, and
 * orders suggestions so that higher frequencies sort first.
 */
package com.torsarex.model.search

import com.torsarex.api.model.search.AutocompleteResponse
import com.torsarex.model.ModelMapper

data class AutocompleteModel(var word: String,
                             var frequency: Int): Comparable<AutocompleteModel> {
    // Orders by descending frequency
    override fun compareTo(other: AutocompleteModel): Int {
        // For example, this frequency 3 against other frequency 7 gives 4, so this suggestion
        // sorts after the other.
        return other.frequency - frequency
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AutocompleteModel

        return frequency == other.frequency && word == other.word
    }

    override fun hashCode(): Int {
        // Hashing only the word stays consistent with equals, since models that are equal always
        // have equal words.
        return word.hashCode()
    }

    companion object : ModelMapper<AutocompleteModel, AutocompleteResponse> {
        override fun map(from: AutocompleteResponse): AutocompleteModel {
            return AutocompleteModel(
                word = from.word,
                frequency = from.frequency
            )
        }
    }
}
