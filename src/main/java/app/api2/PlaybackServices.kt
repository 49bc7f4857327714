/*
 * Extends PlaybackCore with a report of whether a Chromecast load succeeded.
 */
package app.api2

import playback.PlaybackCore

interface PlaybackServices : PlaybackCore {
    fun sendChromecastLoad(isSuccessful: Boolean)
}
