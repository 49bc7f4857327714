/*
 * Names the two edges of a playback stall: its start and its end.
 */
package com.evtetec.media.plugin.event

enum class StallingEvent {
    STARTED, ENDED
}
