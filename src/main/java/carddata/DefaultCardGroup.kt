package carddata

import app.content5.ContentItem
import app.content5.Identifiable
import pinwheel.PinwheelCollection
import pinwheel.PinwheelDataItem

/**
 * A group of cards shown together, one under the other unless another orientation is given.
 */
data class DefaultCardGroup(
    override val id: String,
    val cards: List<PinwheelDataItem<out ContentItem>>,
    val orientation: CardGroupOrientation = CardGroupOrientation.Vertical()
) : PinwheelCollection {
    override val items: List<PinwheelDataItem<out ContentItem>>
        get() = cards

    override val identifiable: Identifiable?
        get() = null

    override fun isSameAs(other: ContentItem): Boolean = this == other
}
