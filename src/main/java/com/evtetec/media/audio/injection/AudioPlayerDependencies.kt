/*
 * Holds the services an audio player component takes from outside itself: the courier, breadcrumb
 * listener, courier repository, session set and player repository, all as read-only properties.
 */
package com.evtetec.media.audio.injection

import app.fragment.viewmodel.BreadcrumbListener
import app.player.telemetry.CourierRepository
import com.evtetec.courier.SendingCourier
import com.evtetec.media.player.creation.repository.MediaPlayerRepository
import com.evtetec.telx.TelxSession

class AudioPlayerDependencies(
        val courier: SendingCourier,
        val breadCrumber: BreadcrumbListener,
        val courierRepository: CourierRepository,
        val telxSessions: Set<TelxSession>,
        val mediaPlayerRepository: MediaPlayerRepository
)
