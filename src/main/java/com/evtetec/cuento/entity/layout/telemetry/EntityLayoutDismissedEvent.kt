/*
 * Data-free singleton telemetry event marking that the entity layout screen was dismissed.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

internal object EntityLayoutDismissedEvent : TelxEvent
