/*
 * Event value carrying the navigation target that loaded and its result count.
 */
package prinotia.events

import com.evtetec.model.core.NavigationTarget
import com.evtetec.telx.TelxEvent

data class PrinoTiaLoadSuccessEvent(
  private val source: NavigationTarget,
  private val resultCount: Int
) : TelxEvent
