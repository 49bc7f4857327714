/*
 * Renders optional text through Material3 Text using a TextStyleConfig for caps, line limits and
 * base style, drawing nothing for null or blank input. CuentoText takes a plain string and lets
 * callers override overflow; CuentoInlineText takes an AnnotatedString with inline content and
 * always derives overflow from the config, without passing minimumLines or textAlign.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import app.cuento.style.TextStyleConfig

/**
 * The overflow default is computed from the style argument, so a config with maximumLines 3 gets
 * Ellipsis unless the caller passes another value.
 */
@Composable
fun CuentoText(
    modifier: Modifier = Modifier,
    text: String?,
    style: TextStyleConfig,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = overflowFor(style)
) {
    var updatedText = text
    // Returning early emits no Text at all, so null, empty or whitespace-only input takes no
    // layout space.
    if (updatedText.isNullOrBlank()) {
        return
    }
    if (style.textAllCaps) {
        updatedText = updatedText.uppercase()
    }
    Text(
        text = updatedText,
        modifier = modifier,
        color = color,
        maxLines = style.maximumLines,
        minLines = style.minimumLines,
        textAlign = style.textAlign,
        style = style.style,
        overflow = overflow
    )
}

// Unlimited lines never overflow; otherwise truncate with an ellipsis.
private fun overflowFor(
    style: TextStyleConfig
): TextOverflow = if (style.maximumLines == Int.MAX_VALUE) {
    TextOverflow.Visible
} else {
    TextOverflow.Ellipsis
}

@Composable
fun CuentoInlineText(
    modifier: Modifier = Modifier,
    text: AnnotatedString?,
    style: TextStyleConfig,
    color: Color = Color.Unspecified,
    inlineContent: kotlinx.collections.immutable.ImmutableMap<String, InlineTextContent>
) {
    var updatedText = text
    if (updatedText.isNullOrBlank()) {
        return
    }
    if (style.textAllCaps) {
        // The uppercase conversion keeps the value an AnnotatedString, so it can still be passed
        // with inlineContent.
        updatedText = updatedText.toUpperCase()
    }
    Text(
        text = updatedText,
        modifier = modifier,
        color = color,
        maxLines = style.maximumLines,
        inlineContent = inlineContent,
        style = style.style,
        overflow = overflowFor(style)
    )
}
