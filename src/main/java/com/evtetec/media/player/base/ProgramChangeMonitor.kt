package com.evtetec.media.player.base

import app.player3.PlayerEvent
import io.reactivex.Observable

/**
 * Watches a live stream for a change of program; the player subscribes to the events it emits.
 */
interface ProgramChangeMonitor {
    val programChangeObservable: Observable<PlayerEvent>
}
