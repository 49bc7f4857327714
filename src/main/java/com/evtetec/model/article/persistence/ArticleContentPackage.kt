/*
 * Pairs an article id with one ContentPackage2, under its own id.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.ContentPackage2

data class ArticleContentPackage(
    val id: Int = 0,
    val articleId: String,
    val contentPackage: ContentPackage2
)
