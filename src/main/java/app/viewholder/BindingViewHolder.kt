package app.viewholder

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Keeps the ViewBinding given at construction as a read-only property.
 */
class BindingViewHolder constructor(

    view: View,

    val viewBinder: ViewBinding

) : BaseViewHolder(view)
