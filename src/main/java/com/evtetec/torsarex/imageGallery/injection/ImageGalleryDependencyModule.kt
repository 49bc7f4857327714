/*
 * Builds the image gallery's dependency bundle from app-wide service, network, telemetry and
 * navigator components. Two Glide-backed image loaders share one request factory and differ only
 * in their URL resolver. One uses the scaled subcomponent's display-sized resolver, and the other
 * uses its grid resolver, which asks for a fifth of the largest display dimension.
 * provideImageGalleryDependencies gathers both loaders, the banner repository and the service
 * pieces into one ImageGalleryDependencies.
 */
package com.evtetec.torsarex.imageGallery.injection

import android.content.Context
import app.bucket.BucketStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evtetec.gallery.injection.ImageGalleryDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.image.DefaultImageResolver
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.torsarex.imageGallery.TorsaRexImageGalleryBannerRepository
import com.evtetec.store.image.ImageSource
import com.evtetec.ui.image.ImageLoader
import dagger.Module
import dagger.Provides
import app.injection.ApiComponent
import javax.inject.Named

@Module
class ImageGalleryDependencyModule {
    /**
     * The two ImageLoader parameters are told apart only by their qualifiers, so swapping them
     * would give the grid the display-sized widths and the default loader the one-fifth widths.
     */
    @Provides
    fun provideImageGalleryDependencies(
        service: ServiceSubcomponent,
        networkComponent: ApiComponent,
        telemetrySubcomponent: TelemetryComponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        @DefaultImageResolver imageLoader: ImageLoader,
        @Named("gridGalleryResolver") imageLoaderGridGallery: ImageLoader,
        imageGalleryBannerRepository: TorsaRexImageGalleryBannerRepository,
    ): ImageGalleryDependencies =
        ImageGalleryDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            imageGalleryRepository = service.contentApi,
            shareNavigator = navigatorSubcomponent.shareNavigator(),
            garrazoRepository = service.garrazoRepository,
            entitlementRepository = service.entitlementRepository,
            paywallNavigator = navigatorSubcomponent.paywallActivityNavigator(),
            meteringRepository = service.meteringRepository,
            oneIdRepository = service.identityRepository,
            moshi = networkComponent.moshi,
            imageLoader = imageLoader,
            imageLoaderGridGallery = imageLoaderGridGallery,
            imageGalleryBannerRepository = imageGalleryBannerRepository,
        )

    /**
     * The repository registry fills the upsell-dismissal role, so its type must satisfy
     * UpsellDismissRepository; the identity repository supplies the login state for the banner
     * check.
     */
    @Provides
    fun provideImageGalleryBannerRepository(serviceSubcomponent: ServiceSubcomponent): TorsaRexImageGalleryBannerRepository =
        TorsaRexImageGalleryBannerRepository(
            upsellBannerPreferenceRepository = serviceSubcomponent.repositoryRegistry,
            oneIdRepository = serviceSubcomponent.identityRepository,
        )

    /**
     * Returns a factory rather than a RequestManager, so a RequestManager is obtained for
     * whichever Context is passed in, not fixed at injection time.
     */
    @Provides
    fun provideGlideRequestFactory(): (Context) -> RequestManager =
        { Glide.with(it) }

    /**
     * Uses the display-sized resolver, which sets the w query parameter to the largest display
     * side, at least 500.
     */
    @Provides
    @DefaultImageResolver
    fun provideImageLoader(
        glideRequestFactory: (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
    ): ImageLoader =
        ImageLoader(
            glideRequestFactory = glideRequestFactory,
            imageUrlResolver = imageUrlResolverSubcomponent.imageUrlResolver,
            bucketStrategy = BucketStrategy.IdentityBucketer,
            objectToLoadFactory = { ImageSource.Standard(it) },
            courier = telemetrySubcomponent.courier,
        )

    /**
     * Matches the default loader except for the resolver. For example, with a largest display side
     * of 2400 px, the integer division gives w=480 here instead of w=2400.
     */
    @Provides
    @Named("gridGalleryResolver")
    fun provideImageLoaderGridGallery(
        glideRequestFactory: (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        telemetrySubcomponent: TelemetryComponent,
    ): ImageLoader =
        ImageLoader(
            glideRequestFactory = glideRequestFactory,
            imageUrlResolver = imageUrlResolverSubcomponent.imageGridUrlResolver,
            bucketStrategy = BucketStrategy.IdentityBucketer,
            objectToLoadFactory = { ImageSource.Standard(it) },
            courier = telemetrySubcomponent.courier,
        )
}
