package entityevents

import app.entity.EntitySortItem
import com.evtetec.telx.TelxEvent

/**
 * Sent when the user picks another sort for the entity's list.
 */
data class SortChanged(val sort: EntitySortItem) : TelxEvent
