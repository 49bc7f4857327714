/*
 * Provides the objects that wire the native article viewer and the garrazo screen to app services,
 * telemetry, navigation and image loading. One context holder feeds both the courier's context
 * lambda and the viewer's builderContext. One relay carries garrazo's hide callback to the
 * read-only hide stream. These links hold only if the caller passes the same instance to every
 * consumer. The Glide factory and the courier feed both ImageLoader builders, and the
 * personalization factory feeds the fetch repository, which feeds garrazo's dependencies, so
 * producers are called before the methods that take their results.
 */
package com.evtetec.torsarex.article

import android.content.Context
import android.webkit.WebChromeClient
import app.bucket.BucketStrategy
import app.deeplink.BrowserParser
import article.ArticleSupplier
import article.ArticleViewerConfiguration
import article.viewer.ArticleViewerContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evtetec.articleviewernative.injection.ArticleViewerNativeDependencies
import com.evtetec.articleviewernative.view.ArticleViewerAction
import com.evtetec.component.personalization.repository.DefaultCardSource
import com.evtetec.component.personalization.repository.DefaultPersonalizationRepository
import com.evtetec.component.personalization.repository.DefaultSavedStateSource
import com.evtetec.component.personalization.repository.FetchPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpCardDetailSource
import com.evtetec.component.personalization.repository.NoOpComponentUriSource
import com.evtetec.component.personalization.repository.NoOpDownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpPersonalizationDataSource
import com.evtetec.component.personalization.repository.NoOpPersonalizationRepository
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.model.prism.GroupStyle
import com.evtetec.torsarex.application.injection.NavigationSubcomponent
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.garrazo.injection.GarrazoDependencies
import com.evtetec.store.image.ImageSource
import com.evtetec.ui.image.ImageLoader
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import prism.PrismContentConfiguration

/**
 * Has no fields: every method builds a new object on each call, so any sharing depends entirely on
 * the calling graph.
 */
class ArticleViewerDependencyModule {

    /**
     * One relay links both sides: garrazo's hide callback pushes Back into it, and
     * provideHideGarrazoStream exposes it read-only.
     */
    fun createHideRelay(): PublishRelay<ArticleViewerAction> = PublishRelay.create()

    /**
     * The holder's context is read only when the courier's lambda runs, so whatever context is set
     * on it at that moment is the one attached.
     */
    fun createBuilderContext(): ArticleViewerContextHolder = ArticleViewerContextHolder()

    /**
     * Reaches the viewer through the articleViewerConfiguration parameter of
     * provideArticleViewerComponent, with garrazo turned on.
     */
    fun createArticleViewerConfiguration(): ArticleViewerConfiguration = ArticleViewerConfiguration(garrazoEnabled = true)

    /**
     * The lambda reads builderContext.context each time it is invoked rather than capturing it
     * now, so a context assigned to the holder after this call is still seen. Passing a different
     * holder here than to provideArticleViewerComponent breaks that link.
     */
    fun provideCourier(telemetrySubcomponent: TelemetryComponent, builderContext: ArticleViewerContextHolder): SendingCourier {
        return BuilderContextCourier(
            telemetrySubcomponent.courier,
            builderContext = { builderContext.context }
        )
    }

    /**
     * Every component passes through mapCard, which ignores its input, so all cards get
     * DefaultPersonalization.
     */
    fun providePersonalizationFactory(): Personalization.Factory = Personalization.Factory { mapCard(it) }

    /**
     * imageLoaderDefault and imageLoaderGallery have the same type, so only argument order decides
     * which loader the viewer gets for which role. browserNavigator() is called twice, once for
     * browserNavigator and once for the BrowserParser.
     */
    fun provideArticleViewerComponent(
        courier: SendingCourier, builderContext: ArticleViewerContextHolder,
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        fragmentFactoryModule: NavigationSubcomponent,
        imageLoaderDefault: ImageLoader,
        imageLoaderGallery: ImageLoader,
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        articleViewerConfiguration: ArticleViewerConfiguration,
        deepLinkFactory: DeepLinkFactory,
        webViewFullScreenChromeClient: WebChromeClient
    ): ArticleViewerNativeDependencies {
        // The same holder feeds the courier's context and is passed as builderContext.
        // The injected deep link factory is wrapped with a BrowserParser bound to the same
        // navigator. bannerDismissAction wraps serviceStream, so repository registry initialisation is only
        // requested when the viewer invokes it.
        return ArticleViewerNativeDependencies(
            courier = courier,
            builderContext = builderContext,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            repository = serviceSubcomponent.articleRepository,
            downloadService = serviceSubcomponent.articleDownloadService,
            imageUrlResolver = imageUrlResolverSubcomponent.imageUrlResolver,
            shareNavigator = navigatorSubcomponent.shareNavigator(),
            paywallNavigator = navigatorSubcomponent.paywallActivityNavigator(),
            galleryViewerNavigator = navigatorSubcomponent.photoGalleryNavigator(),
            browserNavigator = navigatorSubcomponent.browserNavigator(),
            meteringRepository = serviceSubcomponent.meteringRepository,
            libraryRepository = serviceSubcomponent.downloadRepository,
            entitlementRepository = serviceSubcomponent.entitlementSet,
            garrazoFragmentFactory = fragmentFactoryModule.navigationTransitions(),
            imageLoaderDefault = imageLoaderDefault,
            imageLoaderGallery = imageLoaderGallery,
            articleViewerConfiguration = articleViewerConfiguration,
            oneIdRepository = serviceSubcomponent.identityRepository,
            deeplinkFactory = DeepLinkFactory(listOf<DeepLinkParser<*, *>>(BrowserParser(navigatorSubcomponent.browserNavigator())), deepLinkFactory),
            bannerDismissAction = object : ArticleSupplier { override fun invoke() = serviceStream(serviceSubcomponent) },
            webViewFullScreenChromeClient = webViewFullScreenChromeClient
        )
    }

    /**
     * Five of the eight sources are NoOp implementations, and only progress, series progress and
     * playback get Default ones.
     */
    fun provideFetchPersonalizationRepository(
        defaultPersonalizationFactory: Personalization.Factory
    ): FetchPersonalizationRepository =
        FetchPersonalizationRepository(
            bookmarkPersonalizationRepository = NoOpPersonalizationDataSource(),
            followPersonalizationRepository = NoOpPersonalizationRepository(),
            progressPersonalizationRepository = DefaultCardSource(),
            downloadPersonalizationRepository = NoOpDownloadPersonalizationRepository(),
            navigationPersonalizationRepository = NoOpComponentUriSource(),
            seriesProgressPersonalizationRepository = DefaultSavedStateSource(),
            permissionPersonalizationRepository = NoOpCardDetailSource(),
            playbackPersonalizationRepository = DefaultPersonalizationRepository(),
            defaultPersonalizationFactory = defaultPersonalizationFactory
        )

    /**
     * Glide.with is called with whatever Context is passed at load time, so each request manager
     * follows that context's lifecycle rather than one fixed here.
     */
    fun provideGlideRequestFactory(): (Context) -> RequestManager =
        { Glide.with(it) }

    /**
     * Takes the same inputs as the next builder but omits objectToLoadFactory, leaving the
     * ImageLoader's own default to decide how inputs become loadable objects.
     */
    fun provideImageLoader(
        glideRequestFactory: (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        articleCourier: SendingCourier
    ): ImageLoader =
        ImageLoader(
            glideRequestFactory = glideRequestFactory,
            imageUrlResolver = imageUrlResolverSubcomponent.imageUrlResolver,
            bucketStrategy = BucketStrategy.IdentityBucketer,
            courier = articleCourier
        )

    /**
     * Differs from provideImageLoader only by wrapping each input in ImageSource.Standard before
     * loading.
     */
    fun provideImageLoaderWithLocalEncryptedPersistence(
        glideRequestFactory: (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        articleCourier: SendingCourier
    ): ImageLoader =
        ImageLoader(
            glideRequestFactory = glideRequestFactory,
            imageUrlResolver = imageUrlResolverSubcomponent.imageUrlResolver,
            bucketStrategy = BucketStrategy.IdentityBucketer,
            objectToLoadFactory = { ImageSource.Standard(it) },
            courier = articleCourier
        )

    /**
     * hide() returns an Observable that cannot be cast back to the relay, so subscribers cannot
     * push actions. A PublishRelay does not replay, so a Back emitted before someone subscribes is
     * lost.
     */
    fun provideHideGarrazoStream(
        relay: PublishRelay<ArticleViewerAction>
    ): Observable<ArticleViewerAction> =
        relay.hide()

    /**
     * provideHide emits Back on the shared relay, so anything subscribed to the hide stream sees
     * garrazo's close as a back action. Content is laid out as a vertical grid.
     */
    fun provideGarrazoDependencies(
        service: ServiceSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
        fragmentFactorySubcomponent: NavigationSubcomponent,
        hideGarrazo: PublishRelay<ArticleViewerAction>,
        fetchPersonalizationRepository: FetchPersonalizationRepository
    ): GarrazoDependencies =
        GarrazoDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            garrazoRepository = service.garrazoRepository,
            onGarrazoHide = {
                hideGarrazo.accept(ArticleViewerAction.Back)
            },
            fetchPersonalizationRepository = fetchPersonalizationRepository,
            prinoTiaFragmentFactory = fragmentFactorySubcomponent.navigationEvents(),
            prismContentConfiguration = PrismContentConfiguration(GroupStyle.Grid(GroupStyle.Orientation.VERTICAL), null)
        )

    /**
     * Each call returns a separate client that holds its own custom-view state.
     */
    fun provideFullScreenChromeClient(
        activityHelper: ActivityHelper
    ): WebChromeClient {
        return FullScreenChromeClient(activityHelper)
    }


    /**
     * Runs on every bannerDismissAction invocation, so each invocation calls initialize() again.
     */
    private fun serviceStream(serviceSubcomponent: ServiceSubcomponent): Completable {
        return serviceSubcomponent.repositoryRegistry.initialize()
    }

    /**
     * Always returns the DefaultPersonalization object and ignores component.
     */
    private fun mapCard(component: ComponentData<*>): Personalization {
        return DefaultPersonalization
    }
}
