/*
 * Runs schedule-driven program change checks by passing ProgramChangeMonitorTimer an interval
 * function and a block that runs the helper's check. calculateInterval reads the helper's current
 * item each time it runs, so the delay follows whatever item the last check adopted.
 */
package com.evtetec.dtci.media.player.creation.programchangemonitor

import com.evtetec.dtci.media.player.base.ProgramChangeMonitor
import com.evtetec.dtci.media.player.base.model.ProgramChangeResult
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ScheduleProgramChangeMonitor(
    private val programChangeHelper: PlayerCreationProgramChangeHelper,
) : ProgramChangeMonitor {
    override val observable: Observable<ProgramChangeResult> =
        ProgramChangeMonitorTimer.init(::calculateInterval) {
                programChangeHelper.checkForProgramChange().toObservable()
            }

    /**
     * Gives milliseconds from the timer's clock to the date, or -1 when the date is null.
     */
    private fun Date?.timeUntil() = this?.let { it.time - ProgramChangeMonitorTimer.getTime() } ?: -1L

    /**
     * If the current window starts more than a minute from now, the interval is 10 minutes.
     * Otherwise the interval is the time until the next window if that is not in the past; with a
     * start 3 minutes ahead it is 180000. Otherwise it falls back to 10 minutes.
     */
    internal fun calculateInterval(): Long {
        val mediaItem = programChangeHelper.currentMediaItem
        val schedule = mediaItem.schedule
        val currentStartDate = schedule?.currentWindow?.startDate.timeUntil()
        val defaultInterval = TimeUnit.MINUTES.toMillis(10)
        if (
            currentStartDate > TimeUnit.MINUTES.toMillis(1)
        ) {
            return defaultInterval
        }
        val nextWindowStartDate = schedule?.nextWindow?.startDate.timeUntil()
        return if (nextWindowStartDate >= 0) {
            nextWindowStartDate
        } else {
            defaultInterval
        }
    }

    internal companion object {
    }
}
