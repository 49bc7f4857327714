/*
 * Declares the MVI component typed on article viewer actions and native view state. Its builder
 * takes the dependencies, returns itself so calls can be chained, and then builds the component.
 */
package com.evtetec.articleviewernative.injection

import com.evtetec.articleviewernative.view.ArticleViewerAction
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState
import com.evtetec.dependencyinjection.MviComponent

abstract class ArticleViewerNativeComponent :
    MviComponent<ArticleViewerAction, ArticleViewerNativeViewState>() {

    interface Builder {
        fun setDependencies(dependencies: ArticleViewerNativeDependencies): Builder
        fun build(): ArticleViewerNativeComponent
    }
}
