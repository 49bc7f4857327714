/*
 * Events from the search box: a text change with its query, or a submit.
 */
package com.evtetec.search.libsearch.search.view

sealed class QueryEvent {

    data class QueryChange(val query: String) : QueryEvent()

    object QuerySubmit : QueryEvent()
}
