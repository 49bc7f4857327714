/*
 * Collects the factories, managers, plugins and track data a caller supplies into one immutable
 * value. Data-class equality and copy cover every property, so a variant can be made by copying
 * with one property changed.
 */
package app.player.creation

import app.ads.AdsManagerFactory
import app.ads.AdsSessionFactory
import media.request.DefaultMediaItemRequester
import media.request.MediaItemRequester
import app.api2.AppServices
import audio.focus.AudioFocusManager
import com.evtetec.media.authentication.AuthenticationManager
import com.evtetec.media.datasource.DataSourceManager
import com.evtetec.media.playbacksession.SessionManager
import configuration.ConfigurationManager
import app.plugins.PlayerPlugin
import player.factory.WalkmanAdFactory
import player.factory.WalkmanFactory
import player.factory.WalkmanSessionFactory

/**
 * pluginHelpers, adsManagerFactory, thumbnailManagerFactory and advertisingInfoService have
 * defaults, so callers may leave them out by using named arguments. AdsManagerFactory() and
 * DefaultMediaItemRequester() are evaluated anew for each construction that leaves them out.
 */
data class PlayerCreationDependencies(
        val walkmanFactory: WalkmanFactory,
        val dataSourceManager: DataSourceManager,
        val authenticationManager: AuthenticationManager,
        val sessionManager: SessionManager,
        val configurationManager: ConfigurationManager,
        val audioFocusManager: AudioFocusManager,
        val pluginHelpers: List<PlayerPlugin> = listOf(),
        val creationAnalyticsTracker: AppServices,
        val playerTracksData: PlayerTracksData,
        val adsManagerFactory: WalkmanAdFactory = AdsManagerFactory(),
        val thumbnailManagerFactory: WalkmanSessionFactory = AdsSessionFactory,
        val advertisingInfoService: MediaItemRequester = DefaultMediaItemRequester()
)
