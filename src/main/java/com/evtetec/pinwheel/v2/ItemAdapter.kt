package com.evtetec.pinwheel.v2

/**
 * The name the filter menu uses for [PinwheelViewBinderV2].
 */
typealias ItemAdapter<ItemType, EventType, ViewHolderType> = PinwheelViewBinderV2<ItemType, EventType, ViewHolderType>
