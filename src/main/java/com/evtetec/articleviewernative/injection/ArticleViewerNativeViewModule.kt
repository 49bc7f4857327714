/*
 * Assembles the native article viewer's view, and the helpers around it, from resources, event
 * streams and navigators passed in by the caller. The back-press and resume streams are narrowed
 * views of the event bus. The section adapters get the image handlers, the resolver, the
 * connectivity service and the view pool. The view then takes the adapters, the streams and the
 * pool, along with an exception callback bound to its own class name. None of these providers
 * caches what it returns, so any sharing between view and adapters depends on passing the same
 * instances to both.
 */
package com.evtetec.articleviewernative.injection

import analytics.AnalyticsTracker
import android.app.Application
import android.webkit.WebChromeClient
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import articleaction.ArticleActionHandler
import app.article.ArticleSectionAdapters
import article.ArticleViewerConfiguration
import com.evtetec.ConnectivityService
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.articleviewernative.view.ArticleViewerNativeView
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.mvi.view.helper.activity.ActivityHelper2
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.GarrazoFragmentNavigator
import com.evtetec.ui.image.ImageUrlResolver
import deviceinfo.DeviceInfo
import app.event.BackPressed
import app.event.EventBusSource
import app.event.Resume
import io.reactivex.Observable
import imageloader.ImageRequestHandler
import app.player4.PlayerCommandStore
import app.android.IntegerResources
import app.android.LayoutResources
import app.android.StringResources
import app.android.ThemedColorResolver
import app.android.ThemedDrawableResolver

class ArticleViewerNativeViewModule {
    /**
     * Wraps the general URL resolver in the article image resolver, which provideSupportedAdapters
     * takes as imageUrlResolver.
     */
    fun provideImageUrlResolver(imageUrlResolver: ImageUrlResolver): ArticleImageResolver =
        ArticleImageResolver(imageUrlResolver)

    /**
     * Arguments are passed positionally, in an order that differs from this parameter list.
     * Several share a type, for example scrollStateRelay and backPressedRelay are both Observable, so a
     * swap would still compile. Check the constructor order when editing.
     */
    fun provideArticleViewerNativeView(
        layoutHelper: LayoutResources,
        toolbarHelper: ActivityHelper2,
        menuHelper: MenuHelper,
        stringHelper: StringResources,
        integerHelper: IntegerResources,
        activityHelper: ActivityHelper,
        colorHelper: ThemedColorResolver,
        fragmentManager: FragmentManager,
        mediaPlayerCommandRelay: PlayerCommandStore,
        backPressedRelay: Observable<BackPressed>,
        scrollStateRelay: Observable<Resume>,
        garrazoRepositoryFactory: GarrazoFragmentNavigator,
        connectivityService: ConnectivityService,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        courier: SendingCourier,
        supportedAdapters: ArticleSectionAdapters,
        articleId: String,
        deviceInfo: DeviceInfo,
        sharedViewPool: RecyclerView.RecycledViewPool,
        articleViewerConfiguration: ArticleViewerConfiguration
    ): ArticleViewerNativeView =
        ArticleViewerNativeView(
            layoutHelper,
            toolbarHelper,
            menuHelper,
            activityHelper,
            colorHelper,
            stringHelper,
            integerHelper,
            fragmentManager,
            scrollStateRelay,
            mediaPlayerCommandRelay,
            garrazoRepositoryFactory,
            supportedAdapters,
            backPressedRelay,
            connectivityService,
            courier,
            articleId,
            savedStateRegistry,
            deviceInfo,
            sharedViewPool,
            articleViewerConfiguration,
            { throwable: Throwable -> exceptionHandler(ArticleViewerNativeView::class.java.name, throwable) }
        )

    /**
     * Filters the event bus to BackPressed events; the view receives this stream as its
     * backPressedRelay argument.
     */
    fun provideBackPressedRelay(relay: EventBusSource): Observable<BackPressed> = relay.eventsOf(BackPressed::class.java)

    /**
     * Builds a new ConnectivityService from the application on each call; both the view and the
     * section adapters take one.
     */
    fun provideConnectivityService(application: Application): ConnectivityService = ConnectivityService(application)

    /**
     * The handler is exposed only as an MviRenderer. Its constructor receives the paywall,
     * gallery, deep link, activity and share helpers in an order unlike this parameter list, so
     * check that order when editing.
     */
    fun provideActionHandler(
        activityHelper: ActivityHelper,
        shareHelper: ShareHelper,
        photoGalleryViewerNavigator: PhotoGalleryViewerNavigator,
        deepLinkFactory: DeepLinkFactory,
        paywallNavigator: PaywallActivityNavigator
    ): MviRenderer = ArticleActionHandler(paywallNavigator, photoGalleryViewerNavigator, deepLinkFactory, activityHelper, shareHelper)

    /**
     * Filters the event bus to Resume events; this Resume stream is passed to the view as
     * scrollStateRelay.
     */
    fun provideScrollStateRelay(relay: EventBusSource): Observable<Resume> = relay.eventsOf(Resume::class.java)

    /**
     * Passes its arguments in declaration order; the ShareHelper it returns is the type
     * provideActionHandler takes.
     */
    fun provideShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringResources,
        shareApplicationData: AnalyticsTracker,
        courier: SendingCourier
    ): ShareHelper =
        ShareHelper(activityHelper, stringHelper, shareApplicationData, courier)

    /**
     * Unlike this parameter list, the constructor receives colors before layouts and
     * connectivityService before articleId. registerExtraAdapters is then called on the new
     * instance, and its result, typed ArticleSectionAdapters, is what this provider returns.
     */
    fun provideSupportedAdapters(
        layoutHelper: LayoutResources,
        fragmentManager: FragmentManager,
        colorHelper: ThemedColorResolver,
        drawableHelper: ThemedDrawableResolver,
        mediaPlayerCommandRelay: PlayerCommandStore,
        stringHelper: StringResources,
        imageLoaderDefault: ImageRequestHandler,
        imageLoaderGallery: ImageRequestHandler,
        imageUrlResolver: ArticleImageResolver,
        articleId: String,
        connectivityService: ConnectivityService,
        sharedViewPool: RecyclerView.RecycledViewPool,
        webViewFullScreenChromeClient: WebChromeClient,
        courier: SendingCourier
    ): ArticleSectionAdapters =
        ArticleSectionAdapters(
            colorHelper,
            layoutHelper,
            drawableHelper,
            stringHelper,
            fragmentManager,
            mediaPlayerCommandRelay,
            imageLoaderDefault,
            imageLoaderGallery,
            imageUrlResolver,
            connectivityService,
            articleId,
            sharedViewPool,
            webViewFullScreenChromeClient,
            courier
        )
            .registerExtraAdapters()

    /**
     * Returns a new pool on each call. The adapters and the view reuse each other's recycled item
     * views only when both receive the same returned instance.
     */
    fun provideSharedViewPool() = RecyclerView.RecycledViewPool()
}
