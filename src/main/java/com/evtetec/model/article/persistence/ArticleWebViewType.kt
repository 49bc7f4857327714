package com.evtetec.model.article.persistence

/**
 * String values to persist the kind of WebViewSection.WebViewContent as a simple String
 */
internal enum class ArticleWebViewType(val value: String) {
    /**
     * These values are stored; anything other than html restores as URL content.
     */
    HTML("html"), URL("url")
}
