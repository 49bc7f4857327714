/*
 * Enumerates the program change monitor kinds: ASSET_INFO, SCHEDULE and NONE.
 */
package com.evtetec.dtci.media.player.creation.programchangemonitor

internal enum class ProgramChangeMonitorType {
    ASSET_INFO,
    SCHEDULE,
    NONE
}
