package com.evtetec.media.video.injection

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.media.player.creation.repository.MediaPlayerRepository
import com.evtetec.navigation.BrowserActivityNavigator as ActivityNavigatorH
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.telx.TelxSession
import player.connectivity.Connectable
import io.reactivex.Completable
import app.media.context.MediaPlayerContextHolder
import app.content.UrlProvider
import media.resolve.MediaIdResolver
import app.player.telemetry.CourierRepository
import app.media.VideoSource
import player.events2.ControlsProvider
import player.events2.EmptyControlsProvider as DefaultControlsProvider

/**
 * Optional services default to null. extraControlsProvider gets a new DefaultControlsProvider per
 * construction. authenticationPredicate defaults to io.reactivex.Single.just(false), and dismissBannerAction to an
 * already completed Completable.
 */
class VideoPlayerDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val courierRepository: CourierRepository,
    private val telxSessions: Set<TelxSession>,
    val mediaPlayerRepository: MediaPlayerRepository,
    val videoRepository: VideoSource,
    val paywallNavigator: PaywallActivityNavigator,
    val mediaPlayerBuilderContext: MediaPlayerContextHolder,
    val meteringRepository: UrlProvider,
    val mediaProgressService: MediaIdResolver? = null,
    val browserNavigator: ActivityNavigatorH? = null,
    val extraControlsProvider: ControlsProvider = DefaultControlsProvider(),
    val castConnectionService: Connectable? = null,
    val oneIdRepository: OneIdRepository,
    val authenticationPredicate: () -> io.reactivex.Single<Boolean> = {
        io.reactivex.Single.just(false)
    },
    val dismissBannerAction: (Boolean) -> Completable = {
        Completable.complete()
    }
)
