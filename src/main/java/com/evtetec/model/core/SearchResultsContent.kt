/*
 * Holds a SearchContent in a private field and supplies the given id for Identifiable.
 */
package com.evtetec.model.core

import search.SearchContent

data class SearchResultsContent(override val id: String, private val content: SearchContent) : Identifiable
