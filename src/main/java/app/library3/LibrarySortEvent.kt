/*
 * Event that carries the chosen sort type as a TelxEvent.
 */
package app.library3

import com.evtetec.library.enums.SortType
import com.evtetec.telx.TelxEvent

data class LibrarySortEvent(
    val sortType: SortType
) : TelxEvent
