package com.evtetec.articleviewernative.viewmodel

import article.model.Article2

/**
 * Article screen state; ArticleError keeps the id of the article that failed.
 */
sealed class ArticleViewState {
    object Idle: ArticleViewState()
    data class ArticleError(val articleId: String, val message: String): ArticleViewState()
    data class ShowArticle(
        val nativeArticleModel: Article2,
        val preview: Boolean,
    ): ArticleViewState()
}
