/*
 * Names the program-change monitoring variants: asset info, schedule, or none.
 */
package com.evtetec.media.player.creation.programchangemonitor

enum class ProgramChangeMonitorType {
    ASSET_INFO,
    SCHEDULE,
    NONE
}
