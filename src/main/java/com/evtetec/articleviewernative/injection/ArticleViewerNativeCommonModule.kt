/*
 * Returns a new player command store, player event store or event relay on every call, and caches
 * no instance.
 */
package com.evtetec.articleviewernative.injection

import app.events.EventRelay
import app.player4.PlayerCommandStore
import app.player4.PlayerEventStore

class ArticleViewerNativeCommonModule {
    fun provideMediaPlayerCommandRelay(): PlayerCommandStore = PlayerCommandStore()

    fun provideMediaPlayerEventRelay(): PlayerEventStore = PlayerEventStore()

    fun provideEventRelay(): EventRelay = EventRelay()
}
