/*
 * Logs a media event and its toMPEvent form; a null particle logs nothing.
 */
package analytics.media

import com.mparticle.MParticle
import com.mparticle.media.events.MediaEvent

fun logMediaEvent(particle: MParticle?, mediaEvent: MediaEvent) {
    particle?.logEvent(mediaEvent)
    particle?.logEvent(mediaEvent.toMPEvent())
}
