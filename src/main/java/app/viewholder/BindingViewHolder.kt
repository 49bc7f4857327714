package app.viewholder

import android.view.View
import t4.a_2

/**
 * Keeps the a_2 given at construction as a read-only property.
 */
internal class BindingViewHolder constructor(

    view: View,

    val viewBinder: a_2

) : BaseViewHolder(view)
