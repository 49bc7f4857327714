/*
 * Converts an article to a DownloadItem by calling articleToContent without an issue argument.
 */
package com.evtetec.library.torsarex.viewmodel

import article.model.Article2
import download.DownloadItem
import content2.articleToContent

internal object ArticleToDownloadItem : (Article2) -> DownloadItem {
    override fun invoke(it: Article2) = it.articleToContent()
}
