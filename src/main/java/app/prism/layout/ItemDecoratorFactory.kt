package app.prism.layout

import androidx.recyclerview.widget.RecyclerView
import app.card2.Component
import com.evtetec.model.prism.GroupStyle

interface ItemDecoratorFactory {
    /**
     * contentColumnCount may be null; itemProvider maps a position to its Component.
     */
    fun configureDecorators(
        recyclerView: RecyclerView,
        style: GroupStyle,
        contentColumnCount: Float?,
        itemProvider: (position: Int) -> Component<*>
    )
}
