/*
 * Pairs an article id with one Taxonomy2, under its own id.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.Taxonomy2

data class ArticleTaxonomy(
    val id: Int = 0,
    val articleId: String,
    val taxonomy: Taxonomy2
)
