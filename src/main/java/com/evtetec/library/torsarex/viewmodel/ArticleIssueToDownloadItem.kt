/*
 * Builds a DownloadItem from the article held at construction and the issue passed in, by calling
 * articleToContent with that issue.
 */
package com.evtetec.library.torsarex.viewmodel

import article.model.Article2
import app.issue.Issue2
import download.DownloadItem
import content2.articleToContent

internal class ArticleIssueToDownloadItem(
    private val article: Article2
) : (Issue2) -> DownloadItem {
    override fun invoke(issue: Issue2) = article.articleToContent(issue)
}
