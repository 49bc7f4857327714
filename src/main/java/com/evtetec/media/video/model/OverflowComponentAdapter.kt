/*
 * Adapts VideoPlayerOverflowComponent items to view holders: each holder it creates wraps its view
 * together with the presenter that the adapter's layout builds for that same view.
 */
package com.evtetec.media.video.model

import android.view.View
import app.card2.ComponentLayout
import com.evtetec.pinwheel.ComponentAdapter

class OverflowComponentAdapter(
    cardLayout: ComponentLayout<VideoPlayerOverflowComponent>
) : ComponentAdapter<VideoPlayerOverflowComponent, OverflowComponentViewHolder>(OverflowComponentViewHolder::class.java, cardLayout) {
    override fun createViewHolder(view: View): OverflowComponentViewHolder {
        return OverflowComponentViewHolder(view, layout.create(view))
    }
}
