package app.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Flag is private and only ever set to true here; this class never resets it.
 */
internal open class BaseViewHolder constructor(
    view: View
) : RecyclerView.ViewHolder(view) {

    private var bound: Boolean = false

    /**
     * Open so subclasses can extend marking.
     */
    open fun markBound() {
        bound = true
    }

}
