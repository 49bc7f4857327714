/*
 * Converts a caption span's text format into the styling the styleable text widget applies: case
 * formats become TextCase, typeface formats become TextStyle, and LINK becomes an underlined
 * Clickable.
 */
package com.evtetec.extensions

import com.evtetec.model.core.CaptionSpan
import com.evtetec.model.core.TextFormat
import com.evtetec.widget.styleabletext.Case
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.TypefaceStyle

fun CaptionSpan.toStyling(onClick: () -> Unit): Styling {
    return when (this.style) {
        TextFormat.UPPERCASE -> Styling.TextCase(Case.UPPERCASE)
        TextFormat.LOWERCASE -> Styling.TextCase(Case.LOWERCASE)
        TextFormat.UNDERLINE -> Styling.TextStyle(TypefaceStyle.UNDERLINE)
        TextFormat.ITALIC -> Styling.TextStyle(TypefaceStyle.ITALIC)
        TextFormat.BOLD -> Styling.TextStyle(TypefaceStyle.BOLD)
        // LINK is the only branch that uses onClick, through a wrapping lambda; every other format
        // ignores the handler.
        TextFormat.LINK -> {
            Styling.Clickable(
                enableUnderline = true,
                onClick = { onClick() }
            )
        }
        TextFormat.STRIKETHROUGH -> Styling.TextStyle(TypefaceStyle.STRIKE_THROUGH)
    }
}
