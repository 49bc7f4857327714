/*
 * Attaches one CaptionSpan to the section layout with the given id.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.CaptionSpan

data class ArticleSectionFormattedTextSpan(
    val id: Int = 0,
    val sectionLayoutId: Long,
    val span: CaptionSpan
)
