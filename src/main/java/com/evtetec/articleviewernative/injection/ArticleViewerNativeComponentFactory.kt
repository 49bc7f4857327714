/*
 * Calls setDependencies and then build on the builder the caller passes in, and returns the
 * component that builder produces.
 */
package com.evtetec.articleviewernative.injection

class ArticleViewerNativeComponentFactory {

    fun createArticleViewerNativeComponent(
        builder: ArticleViewerNativeComponent.Builder,
        articleViewerDependencies: ArticleViewerNativeDependencies
    ): ArticleViewerNativeComponent {
        return builder
            .setDependencies(articleViewerDependencies)
            .build()
    }
}
