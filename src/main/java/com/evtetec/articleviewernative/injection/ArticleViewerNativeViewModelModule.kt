/*
 * Builds the article viewer's result factory, reducer and side-effect factory, and joins them into
 * an ArticleViewerEvent held by the activity's ViewModelProvider. The part providers build new
 * objects on each call. The view model provider, however, returns any instance it already stores
 * for the activity. Parts passed on later calls are therefore used only when no instance exists
 * yet.
 */
package com.evtetec.articleviewernative.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import article.PageViewProgressDetails
import article.model.ArticleRepository
import article.model.DownloadRepository
import article.ArticleSupplier
import article.ArticleViewerConfiguration
import com.evtetec.articleviewernative.viewmodel.ArticleViewerEvent
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeReducer
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeResultFactory
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeSideEffectFactory
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.model.core.FeatureContext
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder

class ArticleViewerNativeViewModelModule {

    /**
     * Forwards each argument to the constructor in the same order.
     */
    fun provideArticleViewerNativeResultFactory(
        oneIdRepository: OneIdRepository,
        articleRepository: ArticleRepository,
        downloadService: DownloadRepository,
        courier: SendingCourier,
        featureContextBuilder: FeatureContext.FeatureContextBuilder,
        articleNativeContext: PageViewProgressDetails.Builder,
        articleViewerConfiguration: ArticleViewerConfiguration,
        bannerDismissAction: ArticleSupplier
    ): ArticleViewerNativeResultFactory =
        ArticleViewerNativeResultFactory(
            oneIdRepository,
            articleRepository,
            downloadService,
            courier,
            featureContextBuilder,
            articleNativeContext,
            articleViewerConfiguration,
            bannerDismissAction
        )

    /**
     * Reads only builderContext from the dependencies.
     */
    fun provideSideEffectFactory(dependencies: ArticleViewerNativeDependencies): ArticleViewerNativeSideEffectFactory =
        ArticleViewerNativeSideEffectFactory(
            dependencies.builderContext
        )

    fun provideViewStateFactory(articleViewerConfiguration: ArticleViewerConfiguration): ArticleViewerNativeReducer =
        ArticleViewerNativeReducer(
            articleViewerConfiguration
        )

    fun provideArticleViewerNativeViewModel(
        activity: FragmentActivity,
        resultFactory: ArticleViewerNativeResultFactory,
        viewStateFactory: ArticleViewerNativeReducer,
        sideEffectFactory: ArticleViewerNativeSideEffectFactory,
        defaultViewState: ArticleViewerNativeViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): ArticleViewerEvent {
        // This is a lambda, so ArticleViewerEvent is constructed only when the provider has no
        // stored instance. The inner lambda fixes the handler's first argument to
        // ArticleViewerEvent's class name. That turns it into the one-argument form the view model
        // takes.
        val articleViewerEventFactory = { ArticleViewerEvent(
            resultFactory,
            viewStateFactory,
            sideEffectFactory,
            defaultViewState,
            { throwable: Throwable -> exceptionHandler(ArticleViewerEvent::class.java.name, throwable) },
            breadCrumber) }
        // Maps the ArticleViewerEvent class to that lambda, which is the only class this factory
        // is given.
        val articleViewerEventViewModelFactory = ViewModelFactoryBuilder()
            .addProvider(ArticleViewerEvent::class.java, articleViewerEventFactory)
            .build()

        // Scoped to the activity, so every caller with the same activity gets the same instance.
        // That instance is kept across configuration changes until the activity finishes.
        return ViewModelProvider(activity, articleViewerEventViewModelFactory).get(
            ArticleViewerEvent::class.java
        )
    }
}
