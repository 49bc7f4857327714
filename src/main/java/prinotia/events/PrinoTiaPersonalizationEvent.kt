/*
 * Event value pairing an optional entity reference with the personalization action applied to it.
 */
package prinotia.events

import com.evtetec.model.core.EntityRef
import com.evtetec.telx.TelxEvent
import personalization.PersonalizationAction

data class PrinoTiaPersonalizationEvent(
  private val contentReference: EntityRef.EntityReference<*>?,
  private val action: PersonalizationAction
) : TelxEvent
