package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * A page of the header's carousel was selected; data is the carousel's component.
 */
internal data class CarouselPageSelectedEvent(
    val data: ComponentData<*>
) : TelxEvent
