package prinotia.events

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * @param displayOption This is the component that the user is interacting with.
 */
data class PrinoTiaDisplayOptionEvent(
  private val displayOption: ComponentData<*>
) : TelxEvent
