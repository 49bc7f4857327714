/*
 * Places one typed section at a position in an article, optionally under a parent section.
 */
package com.evtetec.model.article.persistence

data class ArticleSectionLayout(
    val id: Long = 0,
    val articleId: String,
    val position: Int,
    val sectionType: ArticleSectionType,
    val parentSectionId: Long? = null
)
