package com.evtetec.cuento.compose.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.text.InlineTextContent
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * Text built on the BasicText composable that reports the character offset of a tap
 * through [onClick] and clears focus afterwards, while supporting text styling.
 *
 * @param text this is the text that will be added to the body
 * @param onClick on click action, receives the character offset that was tapped
 * @param modifier Modifier to apply to the layout corresponding to the text.
 * @param style the text styling
 * @param softWrap softwrap
 * @param overflow The styling of text as it overflows the bounds of its maximum number of shown text lines
 * @param maxLines Max number of lines
 * @param onTextLayout callback to handle text layout
 * @param inlineContent inline content placed in the text
 */
@Composable
fun CuentoClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
    onClick: (offset: Int) -> Unit,
) {

    // The latest layout is kept so a tap position can be mapped to a character offset. It stays
    // null until the first layout, and taps before then are ignored.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val focusManager = LocalFocusManager.current

    // Keyed on onClick so the gesture detector restarts when a new callback is passed. Otherwise
    // it would keep calling the lambda captured first.
    val pressIndicator =
        modifier.pointerInput(onClick) {
            detectTapGestures(onTap = { pos: Offset ->
                layoutResult?.let { layoutResult ->
                    onClick(
                        layoutResult.getOffsetForPosition(pos)
                    )
                    // Focus is cleared only after a tap that was mapped to an offset, and only
                    // after onClick has run.
                    focusManager.clearFocus()
                }
            })
        }

    // The layout is stored before it is forwarded, so the caller's onTextLayout never runs ahead
    // of the tap mapping.
    BasicText(
        text = text,
        modifier = pressIndicator,
        style = style,
        onTextLayout = {
            layoutResult = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
    )
}
