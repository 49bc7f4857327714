package com.torsarex.util

import com.torsarex.model.search.AutocompleteModel
import java.util.Locale

/**
 * The words that start with the query, ignoring case, most searched first.
 */
fun List<AutocompleteModel>.filterByQuery(query: String): List<AutocompleteModel> {
    val prefix = query.trim().lowercase(Locale.getDefault())
    return filter { it.word.lowercase(Locale.getDefault()).startsWith(prefix) }.sorted()
}

/**
 * Title of a result group's show-all screen, from the group's action and the query: "read" and
 * "tigers" give "Read: tigers".
 */
fun String.generateShowAllTitleFromQuery(query: String): String =
        replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + ": " + query
