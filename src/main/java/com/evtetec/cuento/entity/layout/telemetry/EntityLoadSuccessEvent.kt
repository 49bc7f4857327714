/*
 * Telemetry event for a successful load, carrying the lead component's data, or null when there is
 * none.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

internal data class EntityLoadSuccessEvent(
    val lead: ComponentData<*>?
) : TelxEvent
