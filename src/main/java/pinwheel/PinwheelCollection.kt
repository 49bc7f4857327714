package pinwheel

import app.content5.ContentItem

/**
 * This interface represents a [ContentItem] that is a collection, containing other items of [PinwheelDataItem].
 */
interface PinwheelCollection : ContentItem {
    /**
     * Each item brings its own presenter, so card types can mix.
     */
    val items: List<PinwheelDataItem<out ContentItem>>
}
