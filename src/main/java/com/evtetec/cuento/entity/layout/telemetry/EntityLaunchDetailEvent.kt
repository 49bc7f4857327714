package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

/**
 * A detail launched from the entity header; eventDetail may be null.
 */
internal data class EntityLaunchDetailEvent(
    val eventDetail: String?
) : TelxEvent
