package com.evtetec.pinwheel.v2

/**
 * The name the menu holders use for [PinwheelViewHolderV2].
 */
typealias PinwheelViewHolder = PinwheelViewHolderV2
