/*
 * Wires the video player fragment in the same shape as the audio module, but with more
 * dependencies. A MediaPlayerSubcomponent built from a CoreComponent supplies the courier
 * repository and sessions. A context holder, the navigator, and services from ServiceSubcomponent
 * join them in VideoPlayerDependencies. The PlayerViewModel is again scoped to the hosting
 * fragment.
 */
package com.evtetec.torsarex.article

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.media.context.MediaPlayerContextHolder
import com.evtetec.courier.SendingCourier
import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository
import com.evtetec.media.video.injection.VideoPlayerDependencies
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent
import player.fragments.MediaPlayerFragment
import bralevo.CoreComponent
import player.PlayerViewModel

class ArticleVideoPlayerFragmentDependencyModule {
    /**
     * Creates a new holder on each call, with a fixed string literal as its second argument.
     */
    fun provideMediaPlayerBuilderContext(application: Application) =
        MediaPlayerContextHolder(application, "provider(?)")

    /**
     * Several values change name here: courierRepository becomes courierBuilder, telxSessions
     * becomes sessionsSubcomponent, mediaPlayerRepository becomes mediaPlayerBuilder and
     * cacheFactory becomes contentApi. navigator() is invoked each time this method runs rather
     * than being passed in as a value.
     */
    fun provideVideoPlayerDependencies(
        courier: SendingCourier,
        telemetrySubcomponent: TelemetryComponent,
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        mediaPlayerBuilderContext: MediaPlayerContextHolder,
        mediaPlayerRepository: DefaultMediaPlayerRepository
    ): VideoPlayerDependencies {
        return VideoPlayerDependencies(
            courier = courier,
            sentryLogger = telemetrySubcomponent.sentryLogger,
            courierBuilder = mediaPlayerSubcomponent.courierRepository,
            sessionsSubcomponent = mediaPlayerSubcomponent.telxSessions,
            mediaPlayerBuilder = mediaPlayerRepository,
            contentApi = serviceSubcomponent.cacheFactory,
            navigationLinksWebClient = navigatorSubcomponent.navigator(),
            builderContext = mediaPlayerBuilderContext,
            repositoryHub = serviceSubcomponent.repositoryHub,
            identityRepository = serviceSubcomponent.identityRepository
        )
    }

    /**
     * Same factory as the audio module but keyed on MediaPlayerFragment. The lambda runs only if
     * the fragment's ViewModelStore has no PlayerViewModel yet, so an existing instance is reused.
     */
    fun provideMediaPlayerServiceViewModel(fragment: MediaPlayerFragment): PlayerViewModel {
        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(PlayerViewModel::class.java) { PlayerViewModel() }
            .build()

        return ViewModelProvider(fragment, viewModelFactory).get(PlayerViewModel::class.java)
    }


    /**
     * Uses mediaDataSource and favoriteStore from ServiceSubcomponent, unlike the audio module's
     * cfaService and shieldService. The httpClient is shared the same way in both.
     */
    fun provideVideoMediaPlayerSubcomponent(
        courier: SendingCourier,
        serviceSubcomponent: ServiceSubcomponent,
        builder: MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder
    ): MediaPlayerSubcomponent {
        val coreComponent = CoreComponent(
            courier = courier,
            mediaDataSource = serviceSubcomponent.mediaDataSource,
            favoriteStore = serviceSubcomponent.favoriteStore,
            httpClient = serviceSubcomponent.httpClient,
        )

        return builder.withDependencies(coreComponent).build()
    }
}
