/*
 * Provides the stores and event relay the player shares; the command and event stores are
 * Reusable, while the EventRelay is Singleton-scoped, so its users get one instance per component.
 */
package com.evtetec.video.fullscreen.injection

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.events.EventRelay
import javax.inject.Singleton
import app.player4.PlayerCommandStore
import app.player4.PlayerEventStore

@Module
internal class FullscreenVideoPlayerRelayModule {

    @Provides
    @Reusable
    fun provideResultRelay(): PlayerCommandStore = PlayerCommandStore()

    @Provides
    @Reusable
    fun provideSideEffectRelay(): PlayerEventStore = PlayerEventStore()

    @Provides
    @Singleton
    fun provideVideoEventRelay(): EventRelay = EventRelay()
}
