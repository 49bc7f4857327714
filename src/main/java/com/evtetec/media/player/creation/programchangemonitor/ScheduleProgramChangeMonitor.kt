/*
 * Polls the helper for program changes at intervals derived from the current item's schedule.
 * createProgramChangeObservable receives calculateInterval as the interval source and a lambda
 * that turns each helper check into an Observable.
 */
package com.evtetec.media.player.creation.programchangemonitor

import com.evtetec.media.player.base.ProgramChangeMonitor
import app.player3.PlayerEvent
import io.reactivex.Observable
import java.util.Date

class ScheduleProgramChangeMonitor(
    private val programChangeHelper: PlayerCreationProgramChangeHelper
) : ProgramChangeMonitor {

    override val programChangeObservable: Observable<PlayerEvent> = createProgramChangeObservable(
        interval = ::calculateInterval,
        checkForProgramChange = {
            programChangeHelper.checkForProgramChange()
                .toObservable()
        }
    )

    /**
     * Gives -1 for a null date, otherwise milliseconds until it, negative once past.
     */
    private fun Date?.millisUntil(): Long = if (this == null) -1 else time - currentTimeMillis()

    internal fun calculateInterval(): Long {
        val schedule = programChangeHelper.currentMediaItem.schedule
        val millisUntilCurrentStart = schedule?.current?.start.millisUntil()
        // ten minutes
        val defaultInterval = 600_000L
        // Example: current entry starts in five minutes, 300000 > 60000, so ten minutes is used.
        if (millisUntilCurrentStart > 60_000L) {
            return defaultInterval
        }

        val millisUntilNextStart = schedule?.next?.start.millisUntil()

        // Example: next entry starts in 90 s, giving 90000; a missing or past next start falls
        // back to ten minutes.
        if (millisUntilNextStart >= 0) return millisUntilNextStart

        return defaultInterval
    }

    companion object
}
