/*
 * Maps each player stalling event value to the matching plugin value: STARTED to STARTED and ENDED
 * to ENDED.
 */
package app.player.event

import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.plugin.event.StallingEvent as PlayerStallingEvent

fun PlayerStallingEvent.toPluginStallingEvent(): StallingEvent = when (this) {
    PlayerStallingEvent.STARTED -> StallingEvent.STARTED
    PlayerStallingEvent.ENDED -> StallingEvent.ENDED
}
