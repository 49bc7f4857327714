package bootstrap

import item.Item

/**
 * There are no default bodies, so implementers must handle all three changes.
 */
interface ItemListener {

    fun onItemAdded(item: Item)
    fun onItemRemoved(item: Item)
    fun onItemUpdated(item: Item)
}
