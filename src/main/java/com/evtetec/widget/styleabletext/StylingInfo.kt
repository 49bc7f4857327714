package com.evtetec.widget.styleabletext

/**
 * Class containing a single spanned range to be styled along with the styling information.
 */
data class StylingInfo(
    val styling: Styling,
    val startIndex: Int,
    val length: Int
)
