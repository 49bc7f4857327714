/*
 * Keys that select which factory builds a playback session, each returning its fixed text label
 * from toString.
 */
package com.evtetec.media.playbacksession

sealed class PlaybackSourceType(private val name: String) {

    override fun toString(): String = name

    object ImaSession : PlaybackSourceType("IMASESSION")
    object Dss : PlaybackSourceType("DSS")
    object None : PlaybackSourceType("NONE")
    object Preplay : PlaybackSourceType("PREPLAY")
    /**
     * Covers labels without a fixed object; as a data class, equal names compare equal, but
     * Named("DSS") never equals Dss.
     */
    data class Named(private val name: String) : PlaybackSourceType(name) {
        override fun toString(): String = name
    }
    object Shield : PlaybackSourceType("SHIELD")
    object Entitlement2 : PlaybackSourceType("ENTITLEMENT")

    companion object
}
