/*
 * Enumerates the ad configuration types the player distinguishes, with NONE as a choice.
 */
package com.evtetec.dtci.media.player.ads

enum class AdConfigType {
    PRE_PLAY,

    DYNAMIC_MANIFEST_MARKERS,

    ESPN_HEARTBEATS,

    IMA,

    ASSET_INFO,
    NONE
}
