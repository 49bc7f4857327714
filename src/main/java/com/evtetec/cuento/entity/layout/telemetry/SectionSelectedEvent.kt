package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Sent when a section tab of an entity layout is selected; carries the tab title.
 */
internal data class SectionSelectedEvent(val title: String) : TelxEvent
