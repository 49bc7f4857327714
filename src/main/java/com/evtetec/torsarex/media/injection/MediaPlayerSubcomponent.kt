/*
 * Declares what the media player subcomponent exposes; the courier repository, builder context and
 * telemetry sessions are read by FullScreenVideoPlayerFragmentDependencyModule to fill
 * VideoPlayerDependencies.
 */
package com.evtetec.torsarex.media.injection

import com.evtetec.media.player.creation.repository.MediaPlayerRepositoryCreator
import com.evtetec.telx.TelxSession
import app.media.context.MediaPlayerContextHolder
import bralevo.CoreComponent
import app.player.telemetry.CourierRepository

interface MediaPlayerSubcomponent {

    val courierRepository: CourierRepository

    val mediaPlayerBuilderContext: MediaPlayerContextHolder

    val telxSessions: Set<@JvmSuppressWildcards TelxSession>

    val playerCreationRepository: MediaPlayerRepositoryCreator

    /**
     * withDependencies returns the builder, so a CoreComponent can be supplied and build() chained
     * in one expression.
     */
    interface MediaPlayerSubcomponentBuilder {
        fun withDependencies(dependencies: CoreComponent): MediaPlayerSubcomponentBuilder
        fun build(): MediaPlayerSubcomponent
    }
}
