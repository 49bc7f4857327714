/*
 * Wraps HTML web-view content with the id of the section holding it.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.article.ArticleSection

data class ArticleWebViewContentHtml(
    val id: Long,
    val content: ArticleSection.WebViewSection.WebViewContent.HtmlContent
)
