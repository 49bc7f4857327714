/*
 * Data-free singleton telemetry event marking a refresh of the entity layout screen.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

internal object EntityLayoutRefreshEvent : TelxEvent
