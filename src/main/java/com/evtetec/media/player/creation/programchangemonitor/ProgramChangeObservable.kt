package com.evtetec.media.player.creation.programchangemonitor

import app.player3.PlayerEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The clock the monitors measure schedule times against.
 */
internal fun currentTimeMillis(): Long = System.currentTimeMillis()

/**
 * Waits interval() milliseconds, runs the check and emits its events, then starts over; the
 * interval is asked for anew before each wait.
 */
internal fun createProgramChangeObservable(
    interval: () -> Long,
    checkForProgramChange: () -> Observable<PlayerEvent>
): Observable<PlayerEvent> =
    Observable.defer { Observable.timer(interval(), TimeUnit.MILLISECONDS) }
        .flatMap { checkForProgramChange() }
        .repeat()
