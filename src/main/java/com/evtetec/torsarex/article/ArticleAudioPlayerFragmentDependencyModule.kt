/*
 * Wires the audio player fragment. A MediaPlayerSubcomponent is built from a CoreComponent of
 * service dependencies, and its courier repository and sessions are then combined with the
 * telemetry logger into AudioPlayerDependencies. The player ViewModel is scoped to the fragment.
 */
package com.evtetec.torsarex.article

import androidx.lifecycle.ViewModelProvider
import audio.player.AudioPlayerFragment
import app.fragment.viewmodel.ViewModelFactoryBuilder
import com.evtetec.courier.SendingCourier
import com.evtetec.media.audio.injection.AudioPlayerDependencies
import com.evtetec.media.player.creation.repository.DefaultMediaPlayerRepository
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.application.injection.TelemetryComponent
import com.evtetec.torsarex.media.injection.MediaPlayerSubcomponent
import bralevo.CoreComponent
import player.PlayerViewModel

class ArticleAudioPlayerFragmentDependencyModule {
    /**
     * Fields are renamed on the way through: sentryLogger becomes breadCrumber. Courier repository
     * and sessions are read from whichever MediaPlayerSubcomponent is passed in.
     */
    fun provideAudioPlayerDependencies(
        courier: SendingCourier,
        telemetrySubcomponent: TelemetryComponent,
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        mediaPlayerRepository: DefaultMediaPlayerRepository
    ): AudioPlayerDependencies {
        return AudioPlayerDependencies(
            courier = courier,
            breadCrumber = telemetrySubcomponent.sentryLogger,
            courierRepository = mediaPlayerSubcomponent.courierRepository,
            telxSessions = mediaPlayerSubcomponent.telxSessions,
            mediaPlayerRepository = mediaPlayerRepository
        )
    }

    /**
     * ViewModelProvider returns the PlayerViewModel already held in the fragment's ViewModelStore
     * if there is one. The factory lambda only runs when none exists, so the same instance
     * survives configuration changes.
     */
    fun provideMediaPlayerServiceViewModel(fragment: AudioPlayerFragment): PlayerViewModel {
        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(PlayerViewModel::class.java) { PlayerViewModel() }
            .build()

        return ViewModelProvider(fragment, viewModelFactory).get(PlayerViewModel::class.java)
    }


    /**
     * This audio variant takes cfaService as the media data source and shieldService as the
     * favorite store, whereas the video module reads mediaDataSource and favoriteStore. The
     * CoreComponent is handed to the builder before build().
     */
    fun provideMediaPlayerSubcomponent(
        courier: SendingCourier,
        serviceSubcomponent: ServiceSubcomponent,
        builder: MediaPlayerSubcomponent.MediaPlayerSubcomponentBuilder
    ): MediaPlayerSubcomponent {
        val coreComponent = CoreComponent(
            courier = courier,
            mediaDataSource = serviceSubcomponent.cfaService,
            favoriteStore = serviceSubcomponent.shieldService,
            httpClient = serviceSubcomponent.httpClient,
        )

        return builder.withDependencies(coreComponent).build()
    }
}
