package app.player.telemetry

import app.media.context.MediaPlayerContextHolder
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.telx.TelxSession
import com.evtetec.telx.addSessionCouriers

/**
 * Repository responsible for creating and storing the courier.
 */
class CourierRepository(
    initialSessions: Set<TelxSession> = emptySet(),
    mediaPlayerBuilderContext: MediaPlayerContextHolder? = null,
) {
    /**
     * Fixed at construction and reused to wrap every base courier passed to setBaseCourier.
     */
    private val sessions: Set<TelxSession> = initialSessions
    private var baseCourier: SendingCourier? = null
    var courier: SendingCourier? = null
        private set
    var mediaPlayerBuilderContext: MediaPlayerContextHolder? = mediaPlayerBuilderContext
        private set

    /**
     * Build the Courier instance
     */
    private fun rebuildCourier() {
        // With a null base courier, courier becomes null, which also drops any courier set through
        // updateCourier.
        courier = baseCourier?.let {
            val sessionCouriers = sessions.addSessionCouriers(it)
            ConstantContextCourier(sessionCouriers, Unit)
        }
    }

    /**
     * Update with a new courier and media player builder context.
     *
     * @param courier                           New courier
     * @param newMediaPlayerBuilderContext      New player builder context.
     */
    fun updateCourier(
        courier: SendingCourier,
        newMediaPlayerBuilderContext: MediaPlayerContextHolder?
    ) {
        // Stored as given, without wrapping it in the session couriers. A later setBaseCourier
        // call replaces it.
        this.courier = courier
        mediaPlayerBuilderContext = newMediaPlayerBuilderContext
    }

    /**
     * Sets baseCourier and builds a new Courier instance
     *
     * @param newBaseCourier New base courier
     */
    fun setBaseCourier(newBaseCourier: SendingCourier?) {
        baseCourier = newBaseCourier
        rebuildCourier()
    }
}
