/*
 * Event value carrying an optional entity reference for overflow menu navigation.
 */
package prinotia.events

import com.evtetec.model.core.EntityRef
import com.evtetec.telx.TelxEvent

data class PrinoTiaOverflowMenuNavigationEvent(
  private val contentReference: EntityRef.EntityReference<*>?
) : TelxEvent
