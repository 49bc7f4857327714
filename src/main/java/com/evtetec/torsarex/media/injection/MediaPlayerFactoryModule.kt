/*
 * Builds the media playback object graph from the application, network and telemetry pieces. The
 * CFA data source goes into a DataSourceManager and the Shield session factory into a
 * SessionManager. Both join the ExoPlayer-based walkman factory, configuration, plugins, trackers
 * and audio focus in PlayerCreationDependencies, which back the PlayerSessionRepository returned
 * as the MediaPlayerRepositoryCreator. On the telemetry side, the MParticle session makes up the
 * TelxSession set taken by the CourierRepository and SessionTelemetryTracker providers, and the
 * tracker, wrapped as a plugin, is the only entry in the plugin list.
 */
package com.evtetec.torsarex.media.injection

import android.app.Application
import android.content.Context
import android.media.AudioManager
import audio.focus.AudioFocusManager
import com.evtetec.ConnectivityService
import com.evtetec.courier.SendingCourier
import com.evtetec.media.authentication.AuthenticationManager
import com.evtetec.media.datasource.DataSourceManager
import com.evtetec.media.datasource.DataSourceType
import com.evtetec.media.datasource.cfa.source.CfaMediaItemDataSource
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.datasource.model.MediaItemTrackingType
import com.evtetec.media.playbacksession.PlaybackSourceType
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.playbacksession.shield.ShieldPlaybackSessionFactory
import com.evtetec.media.player.creation.repository.MediaPlayerRepositoryCreator
import com.evtetec.media.player.telx.mparticle.MParticleTelxSession
import com.evtetec.telx.TelxSession
import configuration.ConfigurationManager
import configuration.ConfigurationManagerImpl
import playback.tracking.PlaybackEventTracker
import app.api2.AppServices as CreationAnalyticsTracker
import deviceinfo.DeviceInfo
import app.player.factory.ExoPlayerWalkmanFactory
import io.reactivex.Single
import app.media.context.MediaPlayerContextHolder
import app.playback2.PlayerSessionRepository
import okhttp3.OkHttpClient
import app.player.config.ConfigurationProvider
import app.player.creation.PlayerCreationDependencies
import app.player.creation.PlayerTracksData
import app.player.telemetry.CourierRepository
import app.player.telemetry.SessionTelemetryTracker
import app.plugins.PlayerPlugin
import app.plugins.wrapPlayerPlugin
import playback.shield.ShieldService
import player.factory.WalkmanFactory

class MediaPlayerFactoryModule {

    fun provideAudioFocusManager(audioManager: AudioManager): AudioFocusManager {
        // Focus is requested for the music stream, the stream type used for media playback.
        return AudioFocusManager(audioManager, AudioManager.STREAM_MUSIC)
    }

    fun provideAudioManager(application: Application): AudioManager {
        return application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun provideAuthenticationManager(): AuthenticationManager {
        return AuthenticationManager()
    }

    fun provideMediaPlayerBuilderContext(application: Application): MediaPlayerContextHolder {
        return MediaPlayerContextHolder(application, "provider(?)")
    }

    fun provideCfaMediaItemDataSource(cfaService: CfaService): CfaMediaItemDataSource {
        return CfaMediaItemDataSource(cfaService)
    }

    fun provideConnectivityService(application: Application): ConnectivityService {
        return ConnectivityService(application)
    }

    fun provideCourierRepository(
        sessions: Set<@JvmSuppressWildcards TelxSession>,
        mediaPlayerBuilderContext: MediaPlayerContextHolder
    ): CourierRepository {
        return CourierRepository(sessions, mediaPlayerBuilderContext)
    }

    fun provideDataSourceManager(cfaMediaItemDataSource: CfaMediaItemDataSource): DataSourceManager {
        // Only DataSourceType.Cfa is registered here, so the manager built by this method has
        // exactly one data source.
        return DataSourceManager().apply {
            registerDataSource(DataSourceType.Cfa, cfaMediaItemDataSource)
        }
    }

    fun provideMParticleTelxSession(
        deviceInfo: DeviceInfo,
        connectivityService: ConnectivityService,
        telxKillSwitch: Single<Boolean>
    ): MParticleTelxSession {
        // The constructor takes connectivity before device info, the reverse of this method's
        // parameter order; the kill-switch Single is passed through unevaluated.
        return MParticleTelxSession(connectivityService, deviceInfo, telxKillSwitch)
    }

    fun providePlayerCreationDependencies(
        walkmanFactory: WalkmanFactory,
        dataSourceManager: DataSourceManager,
        authenticationManager: AuthenticationManager,
        sessionManager: SessionManager,
        configurationManager: ConfigurationManager,
        playerPlugins: List<@JvmSuppressWildcards PlayerPlugin>,
        creationAnalyticsTracker: CreationAnalyticsTracker,
        playerTracksData: PlayerTracksData,
        audioFocusManager: AudioFocusManager
    ): PlayerCreationDependencies {
        // The plugin list is passed as pluginHelpers; as built by providePlayerPlugins it holds
        // just the wrapped SessionTelemetryTracker.
        return PlayerCreationDependencies(
            walkmanFactory = walkmanFactory,
            dataSourceManager = dataSourceManager,
            authenticationManager = authenticationManager,
            sessionManager = sessionManager,
            configurationManager = configurationManager,
            pluginHelpers = playerPlugins,
            creationAnalyticsTracker = creationAnalyticsTracker,
            playerTracksData = playerTracksData,
            audioFocusManager = audioFocusManager
        )
    }

    fun providePlayerCreationRepository(
        playerCreationDependencies: PlayerCreationDependencies
    ): MediaPlayerRepositoryCreator {
        // The concrete PlayerSessionRepository is exposed only through the
        // MediaPlayerRepositoryCreator type.
        return PlayerSessionRepository(playerCreationDependencies)
    }

    fun provideConfigurationManager(): ConfigurationManager {
        // Each call creates a new ConfigurationManagerImpl with its own ConfigurationProvider.
        return ConfigurationManagerImpl(ConfigurationProvider())
    }

    fun providePlayerPlugins(analyticsTracker: SessionTelemetryTracker): List<PlayerPlugin> {
        // Wrapping lets the telemetry tracker take part in player creation as a PlayerPlugin.
        return listOf(wrapPlayerPlugin(analyticsTracker))
    }

    fun providePlayerTracksData(application: Application): PlayerTracksData {
        return PlayerTracksData(application)
    }


    fun provideSessionManager(
        shieldPlaybackSessionFactory: ShieldPlaybackSessionFactory
    ): SessionManager {
        // Shield is the only playback source type registered with this SessionManager.
        return SessionManager().apply {
            registerFactory(
                sourceType = PlaybackSourceType.Shield,
                factory = shieldPlaybackSessionFactory
            )
        }
    }

    fun provideShieldPlaybackSessionFactory(shieldService: ShieldService): ShieldPlaybackSessionFactory {
        return ShieldPlaybackSessionFactory(shieldService, "SHIELD_APP_ID_PLACEHOLDER")
    }

    /**
     * The lambda reads the MPARTICLE entry of the extra tracking data. A missing key gives null. A
     * value that isn't a Map throws ClassCastException, while wrong key or value types
     * inside a Map fail only when read.
     */
    fun provideTelxAnalyticsTracker(courierRepository: CourierRepository, sessions: Set<@JvmSuppressWildcards TelxSession>): SessionTelemetryTracker {
        return SessionTelemetryTracker({ extraData ->
            extraData[MediaItemTrackingType.MPARTICLE]
        }, courierRepository, sessions)
    }

    fun provideCreationAnalyticsTracker(courier: SendingCourier): CreationAnalyticsTracker {
        // PlaybackEventTracker is returned under the AppServices type, imported here as
        // CreationAnalyticsTracker.
        return PlaybackEventTracker(courier)
    }

    fun provideTelxSessions(
        mParticleTelxSession: MParticleTelxSession
    ): Set<@JvmSuppressWildcards TelxSession> {
        // The set holds only the MParticle session, so every consumer of this set reports through
        // MParticle alone.
        return setOf(mParticleTelxSession)
    }

    fun provideWalkmanFactory(application: Application, okHttpClient: OkHttpClient): WalkmanFactory {
        // The returned WalkmanFactory is ExoPlayer-based and is constructed with the supplied
        // OkHttpClient.
        return ExoPlayerWalkmanFactory(application, okHttpClient)
    }
}
