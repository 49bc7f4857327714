/*
 * Connects the article viewer's reducer, side-effect mapper and default state to the shared MVI
 * view model, with view-layer actions as intents and viewmodel ArticleViewerAction values as
 * results.
 */
package com.evtetec.articleviewernative.viewmodel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.articleviewernative.view.ArticleViewerAction as ArticleViewerIntent
import com.evtetec.mvi.AndroidMviViewModel

/**
 * The base constructor takes the default state before the side-effect factory, so the arguments
 * are passed in a different order from the parameters here.
 */
class ArticleViewerEvent(
    resultFactory: ArticleViewerNativeResultFactory,
    viewStateFactory: ArticleViewerNativeReducer,
    sideEffectFactory: ArticleViewerNativeSideEffectFactory,
    defaultViewState: ArticleViewerNativeViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<ArticleViewerIntent, ArticleViewerAction, ArticleViewerNativeViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
