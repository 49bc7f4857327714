package app.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The bound flag is set here by markBound and by the presenter that binds the holder.
 */
open class BaseViewHolder constructor(
    view: View
) : RecyclerView.ViewHolder(view) {

    var bound: Boolean = false

    /**
     * Open so subclasses can extend marking.
     */
    open fun markBound() {
        bound = true
    }

}
