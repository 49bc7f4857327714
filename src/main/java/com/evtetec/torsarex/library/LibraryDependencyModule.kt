/*
 * Assembles the library feature's dependencies from the app's telemetry, service and navigator
 * subcomponents. The Glide request factory feeds the image loader. That loader, the empty-state
 * configuration, the folder configuration service and the access history service are then passed
 * into provideLibraryDependencies. The empty-state texts come from string arrays, the folder list
 * always holds a single remote library folder, and access history is backed by the favorites
 * service.
 */
package com.evtetec.torsarex.library

import accesshistory.DefaultAccessHistoryService
import android.content.Context
import com.bumptech.glide.RequestManager
import com.evtetec.library.torsarex.injection.LibraryDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent
import com.evtetec.torsarex.image.ImageUrlResolverSubcomponent
import com.evtetec.torsarex.repository.TorsaRexLibraryRepository
import com.evtetec.store.image.ImageSource
import com.evtetec.ui.image.ImageLoader
import com.natgeomobile.ngmagazine.R
import glide.GlideApp
import io.reactivex.Single
import imagevalidation.ImageUrlValidator
import empty.state.LibraryConfiguration
import libraryfolder.LibraryFolder
import libraryservice.AccessHistoryService
import libraryservice.LibraryConfigurationService
import strings.StringHelper
import text.TextContent

class LibraryDependencyModule {

    fun provideLibraryDependencies(
        telemetrySubComponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        imageLoader: ImageLoader,
        libraryConfiguration: LibraryConfiguration,
        libraryConfigurationService: LibraryConfigurationService,
        accessHistoryService: AccessHistoryService
    ): LibraryDependencies {

        // Arguments are positional, so their order must match the LibraryDependencies constructor;
        // most come straight from subcomponent accessors, and only the last four are passed in by
        // the caller.
        return LibraryDependencies(
            telemetrySubComponent.reporter(),
            telemetrySubComponent.eventTracker(),
            serviceSubcomponent.libraryRepository(),
            serviceSubcomponent.authService(),
            serviceSubcomponent.contextProvider(),
            serviceSubcomponent.profileProvider(),
            serviceSubcomponent.settingsService(),
            navigatorSubcomponent.videoPlayer(),
            navigatorSubcomponent.videoSessionService(),
            navigatorSubcomponent.audioPlayer(),
            navigatorSubcomponent.audioSessionService(),
            navigatorSubcomponent.deferredDeepLinkResolver(),
            navigatorSubcomponent.attributionRequestFactory(),
            serviceSubcomponent.actionMap(),
            serviceSubcomponent.accessRestrictionsProvider(),
            serviceSubcomponent.contentAvailabilityService(),
            imageLoader,
            libraryConfigurationService,
            libraryConfiguration,
            accessHistoryService
        )
    }

    fun provideImageLoader(
        glideRequestFactory: Function1<Context, RequestManager>,
        imageUrlResolverSubcomponent: ImageUrlResolverSubcomponent,
        telemetrySubComponent: TelemetrySubcomponent
    ): ImageLoader {
        // The source lambda wraps each value it receives in ImageSource.Url, and the default
        // validator is always used instead of one supplied by the caller.
        return ImageLoader(
            glideRequestFactory,
            imageUrlResolverSubcomponent.imageUrlResolver,
            ImageUrlValidator.Default,
            { ImageSource.Url(it) },
            telemetrySubComponent.reporter()
        )
    }

    fun provideGlideRequestFactory(): (Context) -> RequestManager {
        // Each call of the returned function asks Glide for a RequestManager bound to the given
        // context.
        return { context -> GlideApp.with(context) }
    }

    fun provideLibraryConfiguration(stringHelper: StringHelper): LibraryConfiguration {

        // Each array entry becomes one literal text, in array order, so an empty array yields an
        // empty list; the third argument is always null.
        return LibraryConfiguration(
            stringHelper.getStringArray(R.array.library_empty_titles).map {
                TextContent.Plain.Literal(it)
            },
            stringHelper.getStringArray(R.array.library_empty_messages).map {
                TextContent.Plain.Literal(it)
            },
            null
        )
    }

    fun provideLibraryConfigurationService(
        stringHelper: StringHelper,
        serviceSubcomponent: ServiceSubcomponent
    ): LibraryConfigurationService {

        // The anonymous service keeps references to stringHelper and serviceSubcomponent and reads
        // them again on every call.
        return object : LibraryConfigurationService {

            /**
             * There is always exactly one remote folder. Its fetch lambda reads the repository
             * only when it runs and throws ClassCastException if that repository is not a
             * TorsaRexLibraryRepository.
             */
            override fun retrieveConfiguration(): Single<List<LibraryFolder>> {
                // Single.just receives a list that is already built, so the folder label is
                // resolved when retrieveConfiguration is called, not when the Single is
                // subscribed.
                return Single.just(
                    listOf(
                        LibraryFolder.Remote(
                            stringHelper.getString(R.string.library),
                            0,
                            { (serviceSubcomponent.libraryRepository() as TorsaRexLibraryRepository).fetchLibrary() }
                        )
                    )
                )
            }
        }
    }

    fun provideAccessHistoryService(
        serviceSubcomponent: ServiceSubcomponent
    ): AccessHistoryService {
        // Access history is delegated to whatever favorites service the subcomponent returns.
        val favoritesEntityDNSService = serviceSubcomponent.favoritesService()
        return DefaultAccessHistoryService(favoritesEntityDNSService)
    }
}
