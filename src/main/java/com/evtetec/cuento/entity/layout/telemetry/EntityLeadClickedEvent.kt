/*
 * Telemetry event carrying the clicked lead component's data and its optional call-to-action text.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

internal data class EntityLeadClickedEvent(
    val data: ComponentData<*>,
    val ctaContent: String?
) : TelxEvent
