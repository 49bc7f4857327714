package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.SpanStyle

// Data class used to keep track of the span information
@Stable
data class ExpandableTextSpanStyleInfo(
    val spanStyle: SpanStyle,
    val startIndex: Int,
    val length: Int,
    val upperLowerCase: UpperLowerCase = UpperLowerCase.NONE,
    val url: String? = null
) {

    /**
     * Exclusive end index: startIndex 4 with length 3 gives 7.
     */
    val end: Int
        get() = startIndex + length

}
