/*
 * Gives a SearchContent an id so that it satisfies Identifiable.
 */
package com.evtetec.model.core

import search.SearchContent

data class HeroContent (override val id: String, val content: SearchContent) : Identifiable
