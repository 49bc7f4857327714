package entityevents

import com.evtetec.model.core.SearchFilter
import com.evtetec.telx.TelxEvent

/**
 * Sent when the user applies other filters to the entity's list.
 */
data class FiltersChanged(val filters: List<SearchFilter>) : TelxEvent
