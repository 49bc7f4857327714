package com.evtetec.pinwheel.v2

/**
 * One row of a [PinwheelAdapterV2]: the model [data] and the item adapter [config] that shows it.
 */
data class PinwheelDataItemV2<ItemType, EventType, ViewHolderType : PinwheelViewHolderV2>(
    val data: ItemType,
    val config: PinwheelItemAdapterV2<ItemType, EventType, ViewHolderType>
)
