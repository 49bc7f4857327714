package com.evtetec.torsarex.media.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository
import com.evtetec.media.video.injection.VideoPlayerDependencies
import com.evtetec.torsarex.application.injection.FragmentNavigatorDependencies
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.media.TorsaRexAuthenticationPredicate
import app.playback2.UpsellBannerUseCase
import bralevo.CoreComponent
import player.PlayerViewModel
import player.fragments.MediaPlayerFragment
import app.fragment.viewmodel.ViewModelFactoryBuilder

class FullScreenVideoPlayerFragmentDependencyModule {

    /**
     * The same serviceSubcomponent.repositoryRegistry goes to the predicate as its upsell-dismiss
     * repository and to UpsellBannerUseCase, so both work on one object.
     */
    fun createVideoPlayerDependencies(
        telemetrySubcomponent: TelemetryComponent,
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: FragmentNavigatorSubcomponent,
        mediaPlayerRepository: DefaultMediaPlayerRepository
    ): VideoPlayerDependencies {
        return VideoPlayerDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            courierRepository = mediaPlayerSubcomponent.courierRepository,
            telxSessions = mediaPlayerSubcomponent.telxSessions,
            mediaPlayerRepository = mediaPlayerRepository,
            videoRepository = serviceSubcomponent.cacheFactory,
            paywallNavigator = navigatorSubcomponent.navigator(),
            mediaPlayerBuilderContext = mediaPlayerSubcomponent.mediaPlayerBuilderContext,
            meteringRepository = serviceSubcomponent.meteringRepository,
            oneIdRepository = serviceSubcomponent.identityRepository,
            authenticationPredicate = TorsaRexAuthenticationPredicate(
                serviceSubcomponent.entitlementRepository,
                serviceSubcomponent.repositoryRegistry
            ),
            dismissBannerAction = UpsellBannerUseCase(serviceSubcomponent.repositoryRegistry)
        )
    }

    /**
     * The navigator dependencies wrap the given fragment, so each subcomponent built here belongs
     * to that one fragment instance.
     */
    fun buildNavigatorSubcomponent(
            builder: FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder,
            fragment: MediaPlayerFragment
    ): FragmentNavigatorSubcomponent {
        return builder
                .dependencies(FragmentNavigatorDependencies(fragment))
                .build()
    }

    /**
     * ViewModelProvider scoped to the fragment hands back the PlayerViewModel it already stores,
     * so the factory lambda runs only when none exists yet, and the instance survives
     * configuration changes.
     */
    fun provideMediaPlayerServiceViewModel(fragment: MediaPlayerFragment): PlayerViewModel {
        val viewModelFactory = ViewModelFactoryBuilder().addProvider(
                PlayerViewModel::class.java
        ) { PlayerViewModel() }.build()

        return ViewModelProvider(fragment, viewModelFactory).get(PlayerViewModel::class.java)
    }

    /**
     * The courier comes from telemetry; the data source, favourites store and HTTP client come
     * from the service subcomponent.
     */
    fun buildMediaPlayerSubcomponent(
        telemetrySubcomponent: TelemetryComponent,
        serviceSubcomponent: ServiceSubcomponent,
        builder: MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder
    ): MediaPlayerSubcomponent {
        return builder
            .withDependencies(
                CoreComponent(
                    courier = telemetrySubcomponent.courier,
                    mediaDataSource = serviceSubcomponent.mediaDataSource,
                    favoriteStore = serviceSubcomponent.favoriteStore,
                    httpClient = serviceSubcomponent.httpClient,
                ),
            )
            .build()
    }
}
