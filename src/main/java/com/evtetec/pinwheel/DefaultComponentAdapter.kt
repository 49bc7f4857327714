/*
 * A generic fallback adapter that toPinwheelItem builds for any detail type. It wraps each view
 * and its layout-made binder in a plain ComponentViewHolder.
 */
package com.evtetec.pinwheel

import android.view.View
import app.card2.ComponentLayout
import com.evtetec.prism.card.ComponentDetail

/**
 * The holder class cast is unchecked. toPinwheelItem passes ComponentViewHolder's own class.
 */
internal class DefaultComponentAdapter<DetailType : ComponentDetail, ViewHolderType : ComponentViewHolder<DetailType>>(
    viewHolderClass: Class<ViewHolderType>, componentLayout: ComponentLayout<DetailType>
) :
    ComponentAdapter<DetailType, ComponentViewHolder<DetailType>>(
        viewHolderClass as Class<ComponentViewHolder<DetailType>>, componentLayout
    ) {
    /**
     * Always a plain ComponentViewHolder, whatever holder class was passed in.
     */
    override fun createViewHolder(view: View): ComponentViewHolder<DetailType> {
        // The binder comes from layout.create(view), just as in the typed adapters.
        return ComponentViewHolder(
            view, layout.create(view)
        )
    }
}
