package com.evtetec.model.article.persistence

import com.evtetec.model.article.ArticleSection.WebViewSection.WebViewContent
import app.photo.persistence.StringConverter

/**
 * Converter to persist a WebViewSection.WebViewContent in String format.
 * Only the kind of content is stored; restored contents are empty.
 */
internal class ArticleContentTypeConverter : StringConverter<WebViewContent>(
        {
            when (it) {
                is WebViewContent.UrlContent -> ArticleWebViewType.URL.value
                is WebViewContent.HtmlContent -> ArticleWebViewType.HTML.value
            }
        },
        {
            // Any stored string other than the HTML value, including unknown ones, restores as an
            // empty UrlContent.
            if (it == ArticleWebViewType.HTML.value) WebViewContent.HtmlContent("", "") else WebViewContent.UrlContent("")
        }
)
