package com.evtetec.extensions

import com.evtetec.model.core.CaptionSpan
import com.evtetec.model.core.TextFormat
import com.evtetec.widget.styleabletext.Case
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.TypefaceStyle

/**
 * The when is an expression with no else branch, so every TextFormat value must map to a Styling
 * here.
 */
fun CaptionSpan.toStyling(onClick: () -> Unit): Styling {
    return when (this.format) {
        TextFormat.UPPERCASE -> Styling.TextCaseStyling(Case.UPPERCASE)
        TextFormat.LOWERCASE -> Styling.TextCaseStyling(Case.LOWERCASE)
        TextFormat.UNDERLINE -> Styling.TypefaceStyling(TypefaceStyle.UNDERLINE)
        TextFormat.ITALIC -> Styling.TypefaceStyling(TypefaceStyle.ITALIC)
        TextFormat.BOLD -> Styling.TypefaceStyling(TypefaceStyle.BOLD)
        TextFormat.LINK -> {
            // Links are always underlined, whatever other formats apply to the same text.
            Styling.ClickableStyling(
                isUnderlined = true,
                onClick = { onClick() }
            )
        }
        TextFormat.STRIKETHROUGH -> Styling.TypefaceStyling(TypefaceStyle.STRIKE_THROUGH)
    }
}
