/*
 * An event, as a TelxEvent, holding the selected sort option state.
 */
package app.sort

import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.telx.TelxEvent

data class ApplySortEvent(
    val selectedSort: SortOptionSelectionState
) : TelxEvent
