package search

import app.query.LayoutSection
import com.evtetec.telx.TelxEvent

/**
 * Sent when a filter (a section tab) of an entity layout is chosen; telemetry reports its title.
 */
data class IssueCrop(val filter: LayoutSection) : TelxEvent
