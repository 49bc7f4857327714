package com.evtetec.fennodex.enums

/**
 * Enum class event that hold information about Taps on the viewer
 */
enum class PageTapEvent {
    /**
     * Double taps use the nested DoubleTapEvent with coordinates, not another constant.
     */
    NEXT,
    PREVIOUS,
    TAP;

    /**
     * Position of a double tap.
     */
    data class DoubleTapEvent(
        val x: Int,
        val y: Int
    )
}
