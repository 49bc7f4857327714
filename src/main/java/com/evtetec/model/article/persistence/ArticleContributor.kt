/*
 * Pairs an article id with one Contributor2, under its own id.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.Contributor2

data class ArticleContributor(
    val id: Int = 0,
    val articleId: String,
    val contributor: Contributor2
)
