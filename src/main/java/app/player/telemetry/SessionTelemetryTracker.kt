package app.player.telemetry

import com.evtetec.telx.TelxSession
import com.evtetec.telx.destroyAll

/**
 * Media telemetry tracker that also destroys its sessions.
 *
 * @param transformData Transform applied to event data.
 * @param courierRepository Courier repository for sending events.
 * @param sessions sessions to destroy.
 */
class SessionTelemetryTracker(
    transformData: (Map<Any, Map<String, Any>>) -> Map<String, Any>?,
    courierRepository: CourierRepository,
    sessions: Set<TelxSession>,
) : MediaTelemetryTracker(transformData, courierRepository) {
    private val sessions: Set<TelxSession> = sessions

    /**
     * Sends through the parent first, then destroys every session in the set. Reversing the order
     * would send the event after the sessions are gone.
     */
    override fun onRenditionChanged(newRendition: Int) {
        super.onRenditionChanged(newRendition)
        sessions.destroyAll()
    }
}
