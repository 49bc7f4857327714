package card.overflow

import android.net.Uri
import com.evtetec.prism.card.ComponentData

/**
 * An overflow action that waits for the user's confirmation: the action's uri and the card it
 * was chosen on, as the confirmation data mapper resolves them.
 */
data class ContentAction(
    val uri: Uri,
    val componentData: ComponentData<*>
)
