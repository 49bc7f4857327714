/*
 * Assembles what the library feature needs from the app's telemetry, service and navigator
 * subcomponents. Image loading is built in two steps: provideGlideRequestFactory yields a function
 * from Context to a Glide RequestManager, and provideImageLoaderDefault hands that function to an
 * ImageLoader. createLibraryConfiguration, provideLibraryConfigurationService and
 * createAccessHistoryService build values whose types match parameters of
 * createLibraryComponentDependencies, so they and the image loader have to exist before it is
 * called. The module keeps no fields of its own.
 */
package com.evtetec.torsarex.library.injection

import android.content.Context
import app.android.StringResources
import app.bucket.BucketStrategy
import app.feed2.ArticleSource
import app.feed2.PanelSource
import app.history.TorsaRexAccessHistory
import app.page.Page2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evtetec.library.torsarex.injection.LibraryDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent
import com.evtetec.torsarex.repository.TorsaRexLibraryRepository
import com.evtetec.store.image.ImageSource
import com.evtetec.ui.image.ImageLoader
import com.natgeomobile.ngmagazine.R
import empty.state.LibraryConfiguration
import io.reactivex.Single
import ui.text2.TextValue

class LibraryDependencyModule {

    /**
     * Copies members of the subcomponents into one LibraryDependencies. Navigator entries are
     * obtained by calling subcomponent methods at this point, while service and telemetry entries
     * are read as properties. Several go into fields with other names, e.g. paywallChecker becomes
     * paywallRepository and entitlementSet becomes entitlementRepository.
     */
    fun createLibraryComponentDependencies(
        telemetrySubComponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        imageLoader: ImageLoader,
        libraryConfiguration: LibraryConfiguration,
        libraryConfigurationService: PanelSource,
        accessHistoryService: ArticleSource
    ): LibraryDependencies {
        return LibraryDependencies(
            courier = telemetrySubComponent.courier,
            breadCrumber = telemetrySubComponent.sentryLogger,
            repository = serviceSubcomponent.downloadRepository,
            articleDownloadService = serviceSubcomponent.articleDownloadService,
            articleRepository = serviceSubcomponent.articleRepository,
            printIssueDownloadService = serviceSubcomponent.printIssueRepository,
            issueRepository = serviceSubcomponent.issueRepository,
            shareNavigator = navigatorSubcomponent.shareNavigator(),
            articleViewerNavigator = navigatorSubcomponent.articleNavigator(),
            photoGalleryViewerNavigator = navigatorSubcomponent.photoGalleryNavigator(),
            fennoDexNavigator = navigatorSubcomponent.fennoDexNavigator(),
            almeTroNavigator = navigatorSubcomponent.almeTroNavigator(),
            fullScreenVideoPlayerNavigator = navigatorSubcomponent.fullscreenVideoNavigator(),
            paywallRepository = serviceSubcomponent.paywallChecker,
            oneIdRepository = serviceSubcomponent.identityRepository,
            entitlementRepository = serviceSubcomponent.entitlementSet,
            imageLoader = imageLoader,
            libraryConfigurationService = libraryConfigurationService,
            libraryConfiguration = libraryConfiguration,
            accessHistoryService = accessHistoryService,
            downloadSettingsRepository = serviceSubcomponent.downloadPreferenceStore,
        )
    }

    /**
     * Hands back Glide::with as a function value, so ImageLoader can get a RequestManager for
     * whichever Context it is given later rather than one fixed here.
     */
    fun provideGlideRequestFactory(): (Context) -> RequestManager {
        return Glide::with
    }

    fun provideImageLoaderDefault(
        glideRequestFactory: (Context) -> RequestManager,
        imageUrlResolverSubcomponent: ScaledImageUrlResolverSubcomponent,
        telemetrySubComponent: TelemetryComponent
    ): ImageLoader {
        // Each image URL string is wrapped in an ImageSource.ReadOnly before loading. The resolver
        // is the subcomponent's imageGridUrlResolver, and the bucket strategy is IdentityBucketer.
        return ImageLoader(
            glideRequestFactory = glideRequestFactory,
            imageUrlResolver = imageUrlResolverSubcomponent.imageGridUrlResolver,
            bucketStrategy = BucketStrategy.IdentityBucketer,
            objectToLoadFactory = { imageUrl: String ->
                ImageSource.ReadOnly(imageUrl)
            },
            courier = telemetrySubComponent.courier
        )
    }

    /**
     * Builds the library's empty-state titles and messages from string arrays.
     */
    fun createLibraryConfiguration(stringHelper: StringResources): LibraryConfiguration {
        // Each array entry becomes a TextLiteral in the array's order, and an empty array gives an
        // empty list. Titles and messages come from separate arrays, and nothing here checks that
        // they have the same length.
        val emptyTitles = stringHelper.getStringArray(R.array.library_empty_titles)
            .map { t: String -> TextValue.TextSource.TextLiteral(t) }
        val emptyMessages = stringHelper.getStringArray(R.array.library_empty_messages)
            .map { t: String -> TextValue.TextSource.TextLiteral(t) }

        // No drawable id is given for the empty-state icon.
        return LibraryConfiguration(
            emptyTitleStringResource = emptyTitles,
            emptyMessageStringResource = emptyMessages,
            emptyIconDrawableResourceId = null
        )
    }

    /**
     * Returns an anonymous PanelSource that always offers exactly one panel: a MainPage titled
     * with the library string, with 0 as its second argument.
     */
    fun provideLibraryConfigurationService(
        stringHelper: StringResources,
        serviceSubcomponent: ServiceSubcomponent
    ): PanelSource {
        return object : PanelSource {
            /**
             * Every call returns a new Single that emits a one-element list with a new MainPage.
             */
            override fun fetchPanels(): Single<List<Page2>> {
                // The title is read on each fetchPanels call rather than once when this source is
                // built.
                val libraryTitle = stringHelper.getString(R.string.library)
                // Single.just builds the list at once, when retrieveConfiguration runs, not at
                // subscription. When the page's lambda is invoked, it casts downloadStore to
                // TorsaRexLibraryRepository, so downloadStore must be that type or the cast throws
                // ClassCastException.
                return Single.just(
                    listOf(
                        Page2.MainPage(libraryTitle, 0) {
                            (serviceSubcomponent.downloadRepository as TorsaRexLibraryRepository)
                                .observeProgress()
                        }
                    )
                )
            }
        }
    }

    fun createAccessHistoryService(
        serviceSubcomponent: ServiceSubcomponent
    ): ArticleSource {
        // Wraps the service subcomponent's access-history repository in a TorsaRexAccessHistory,
        // which fits the accessHistoryService parameter of createLibraryComponentDependencies.
        return TorsaRexAccessHistory(serviceSubcomponent.accessHistoryRepository)
    }
}
