package analytics

import app.search4.FilterItem
import com.evtetec.telx.TelxEvent

/**
 * Sent when a filter tab of a topic or collection is chosen.
 */
data class FilterSelected(val filter: FilterItem) : TelxEvent
