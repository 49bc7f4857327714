package holders

import android.view.View
import app.prism.data.BulletsData
import com.evtetec.commerce.prism.components.binder.BulletListComponentBinder
import com.evtetec.pinwheel.ComponentViewHolder

/**
 * The holder of a bullet list item: its view, bound through its bullet list binder.
 */
class BulletsViewHolder(
    view: View,
    binder: BulletListComponentBinder
) : ComponentViewHolder<BulletsData>(view, binder)
