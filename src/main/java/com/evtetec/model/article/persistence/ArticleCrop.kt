/*
 * Links a Crop2 of a given crop type to an article, optionally to one section layout.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.Crop2

data class ArticleCrop(
    val cropId: Int = 0,
    val articleId: String,
    val type: ArticleCropType,
    val sectionLayoutId: Long? = null,
    val crop: Crop2
)
