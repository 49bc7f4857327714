package telemetry.events

import com.evtetec.telx.TelxEvent
import domain.entitlement.Entitlement2

/**
 * Sent each time the stored entitlements change, with the new set, which may be empty.
 */
data class EntitlementsChangedEvent(
    val entitlements: Set<Entitlement2>
) : TelxEvent
