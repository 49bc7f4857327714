/*
 * Event value naming, by entity reference, the layout section whose load failed.
 */
package prinotia.events

import app.query.LayoutSection
import com.evtetec.model.core.EntityRef
import com.evtetec.telx.TelxEvent

data class PrinoTiaLoadLayoutSectionErrorEvent(
  val layoutSection: EntityRef<LayoutSection>
) : TelxEvent
