package prinotia.events

import android.net.Uri
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * @param data the information related to the clicked component
 * @param isHero did this event happen on the hero view
 * @param ctaContent if this event was on a call to action, the string content of the CTA
 * @param itemPosition position in the feed of the item.
 * @param resultCount # of items in the feed
 * @param actionUri uri of the action that triggered the click, if any
 */
data class PrinoTiaComponentDataClicked(
  val data: ComponentData<*>,
  val isHero: Boolean = false,
  val ctaContent: String? = null,
  private val itemPosition: Int? = 0,
  private val resultCount: Int? = 0,
  private val actionUri: Uri? = null
) : TelxEvent
