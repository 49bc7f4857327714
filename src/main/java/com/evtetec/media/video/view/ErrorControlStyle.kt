package com.evtetec.media.video.view

/**
 * Layout variants of the error control.
 */
internal enum class ErrorControlStyle {

    CENTER_ALIGNED,

    BOTTOM_ALIGNED,

    PIP
}
