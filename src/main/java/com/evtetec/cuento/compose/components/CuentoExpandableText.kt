/*
 * Shows text cut to a set number of lines with a tappable show more/less label, and turns span
 * descriptions into styles, case changes and link annotations. The span list is first folded into
 * an AnnotatedString, and then the text is laid out. The layout callback rewrites the shown string
 * into one of two forms: a truncated form ending in an ellipsis and the label, or the full form
 * with the label appended. That rewrite causes another layout. Taps are resolved by character
 * offset against string annotations: the label's tag flips the saved expanded flag, and a link's
 * tag passes its url to the caller.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.res.stringResource

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

import resources.Strings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp

/**
 * A composable that displays expandable text with show more/less functionality.
 * 
 * This component supports:
 * - Collapsible text with customizable max lines
 * - Show more/less buttons with customizable text and styling
 * - Text spans with custom styling and click handlers
 * - Accessibility features including semantic descriptions
 * - Smooth content size animations
 * 
 * @param modifier Modifier to apply to the component
 * @param text The text to display
 * @param collapseMaxLines Maximum number of lines when collapsed
 * @param style Text style for the main text
 * @param textColor Color for the main text
 * @param showMoreLessTextColor Color for the show more/less text
 * @param showMoreText Text for the show more button
 * @param showLessText Text for the show less button
 * @param decorationType Type of decoration for the show more/less text
 * @param spanStyles List of span style information for custom text styling
 * @param onSpanClick Callback when a styled span is clicked
 */
@Composable
fun CuentoExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    collapseMaxLines: Int = 2,
    style: TextStyle = LocalTextStyle.current,
    textColor: Color = Color.Unspecified,
    showMoreLessTextColor: Color = Color.Gray,
    showMoreText: String = stringResource(id = Strings.show_more),
    showLessText: String = stringResource(id = Strings.show_less),
    decorationType: CuentoExpandableTextDecorationType = CuentoExpandableTextDecorationType.NONE,
    spanStyles: ImmutableList<ExpandableTextSpanStyleInfo> = persistentListOf(),
    onSpanClick: (String) -> Unit = {}
) {
    // Saved across recreation, so an expanded text stays expanded; the flag also picks maxLines
    // and which label the layout callback appends.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    val styledText = buildSpanStyledText(text, spanStyles)
    // This is keyed on styledText, so it is reseeded whenever text or spanStyles change. The
    // layout callback then adds the show more/less label as needed.
    var finalText by remember(styledText) { mutableStateOf(styledText) }

    // Runs after each layout of finalText; assigning finalText here recomposes and lays out again.
    // With collapseMaxLines 2 and text that wraps to five lines, the collapsed layout stops at two
    // lines with visual overflow, so the truncated form is built; once that form fits, no overflow
    // is reported and it is left alone. Collapsed text without overflow keeps whatever finalText
    // already holds.
    val onTextLayoutResult: (TextLayoutResult) -> Unit = { onTextLayoutResult ->
        if (isExpanded) {
            finalText = appendShowLessText(styledText, showMoreLessTextColor, showLessText, decorationType)
        } else if (!isExpanded && onTextLayoutResult.hasVisualOverflow && collapseMaxLines <= onTextLayoutResult.lineCount) {
            finalText =
                appendShowMoreText(
                    styledText,
                    onTextLayoutResult,
                    collapseMaxLines,
                    showMoreLessTextColor,
                    showMoreText,
                    decorationType,
                )
        }
    }

    // Each tap is checked against both tags at the tapped offset, so one tap both toggles and
    // opens a link only if their ranges overlap. The inline content map supplies the arrow icons
    // that SHOW_MORE_LESS labels insert by id.
    CuentoClickableText(
        text = finalText,
        style = style.copy(color = textColor),
        maxLines = if (isExpanded) Int.MAX_VALUE else collapseMaxLines,
        modifier =
            modifier
                .semantics {
                    // Uses the raw text parameter, not finalText, so the appended label, ellipsis
                    // and case changes are not part of the description.
                    contentDescription = text
                }
                .animateContentSize(),
        onTextLayout = onTextLayoutResult,
        inlineContent = arrowInlineContentMap(style.fontSize, showMoreLessTextColor),
        onClick = { offset ->
            dispatchExpandClick(finalText, offset) { isExpanded = !isExpanded }
            dispatchLinkClick(finalText, offset) { onSpanClick(it) }
        },
    )
}

/**
 * Builds the expanded form: the full styled text, then a space and the label inside one expand-tag
 * annotation. For "Hello" and "Show less", the result is "Hello Show less" and the tag covers
 * offsets 5 to 15.
 */
private fun appendShowLessText(
    text: AnnotatedString,
    showMoreLessTextColor: Color,
    showLessText: String,
    decorationType: CuentoExpandableTextDecorationType
): AnnotatedString {
    return buildAnnotatedString {
        append(text)
        // The annotation value is empty because dispatchExpandClick only checks that the tag is
        // present at the offset.
        pushStringAnnotation(tag = "tag_expanded_text", annotation = "")
        append(" ")
        when (decorationType) {
            CuentoExpandableTextDecorationType.NONE -> {
                withStyle(spanStyle(showMoreLessTextColor, TextDecoration.None)) {
                    append(showLessText)
                }
            }
            CuentoExpandableTextDecorationType.SHOW_MORE_LESS -> {
                withStyle(spanStyle(showMoreLessTextColor, TextDecoration.Underline)) {
                    append(showLessText)
                }
                // The placeholder id must match a key in arrowInlineContentMap.
                appendInlineContent("arrow_up")
            }
            else -> {}
        }
        // Closes the expand annotation so that it spans the space, label and arrow, making all of
        // them tap targets.
        pop()
    }
}

private fun appendShowMoreText(
    text: AnnotatedString,
    textLayoutResult: TextLayoutResult,
    collapseMaxLines: Int,
    showMoreLessTextColor: Color,
    showMoreText: String,
    decorationType: CuentoExpandableTextDecorationType
): AnnotatedString {
    // Keeps the characters up to the end of the last visible line as plain text. It then removes
    // room for the ellipsis and space (the 2) plus the label and the decoration's length. With a
    // 9-character label, 11 plus the decoration's length are dropped; if that exceeds the kept
    // length, the result is empty.
    val adjustedText = text.subSequence(
        startIndex = 0,
        endIndex = textLayoutResult.getLineEnd(collapseMaxLines - 1),
    ).toString().dropLast(showMoreText.length + 2 + decorationType.length)
    // Trailing spaces and dots are removed before the ellipsis is appended
    val sanitizedText = adjustedText.dropLastWhile { it == ' ' || it == '.' }
    // The ellipsis, space and label all fall inside the expand tag. Sanitized "Once upon a time"
    // (16 characters) with "Show more" becomes "Once upon a time… Show more", tagged from 16 to
    // 27.
    return buildAnnotatedString {
        append(sanitizedText)
        pushStringAnnotation(tag = "tag_expanded_text", annotation = "")
        append("\u2026")
        append(" ")
        when (decorationType) {
            CuentoExpandableTextDecorationType.NONE -> {
                withStyle(spanStyle(showMoreLessTextColor, TextDecoration.None)) {
                    append(showMoreText)
                }
            }
            CuentoExpandableTextDecorationType.SHOW_MORE_LESS -> {
                withStyle(spanStyle(showMoreLessTextColor, TextDecoration.Underline)) {
                    append(showMoreText)
                }
                appendInlineContent("arrow_down")
            }
            else -> {}
        }
        pop()
    }
}

/**
 * Returns the text with case changes applied and the remaining spans added as styles and link
 * annotations; all offsets are measured against the original text.
 */
@Composable
private fun buildSpanStyledText(
    text: String,
    spanStyles: ImmutableList<ExpandableTextSpanStyleInfo>,
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // Drops spans that start outside the text or have no length, and shortens spans that run past
    // the end: with 10 characters, a span at 7 of length 6 becomes length 3. Sorting by start
    // fixes the order in which case changes are applied.
    val styles = spanStyles
        .asSequence()
        .filter { it.startIndex >= 0 && it.startIndex < text.length && it.length > 0 }
        .map {
            it.copy(
                length = if (it.end <= text.length) {
                    it.length
                } else {
                    text.length - it.startIndex
                },
            )
        }
        .sortedBy { it.startIndex }
        .toList()

    // A span asking for uppercase or lowercase contributes only that change; its style and url are
    // used only for spans outside this group.
    val (cases, regularStyles) = styles.partition {
        it.upperLowerCase == UpperLowerCase.LOWERCASE || it.upperLowerCase == UpperLowerCase.UPPERCASE
    }

    // Each change reads its characters from the original text but writes into the running copy, so
    // later changes build on earlier ones.
    var accumulator = text
    cases.forEach { style ->
        val affectedText = text.substring(startIndex = style.startIndex, endIndex = style.end)
        val syntheticString = affectedText.applyCaseTransform(upperLowerCase = style.upperLowerCase)
        accumulator = accumulator.replaceRange(style.startIndex, style.end, syntheticString).toString()
    }
    builder.append(accumulator)

    // Links get a tag_link annotation over the same range as the style, but only for a non-empty
    // url; the style is added either way.
    regularStyles.forEach { style ->
        style.url?.takeIf { it.isNotEmpty() }?.let {
            builder.addStringAnnotation(tag = "tag_link", annotation = it, style.startIndex, style.end)
        }
        builder.addStyle(
            style = style.spanStyle,
            start = style.startIndex,
            end = style.end,
        )
    }

    return builder.toAnnotatedString()
}

/**
 * Looks up link annotations covering the tapped offset and passes the first one's url, skipping
 * empty values.
 */
private fun dispatchLinkClick(text: AnnotatedString, offset: Int, onSpanClick: (String) -> Unit) {
    text.getStringAnnotations("tag_link", offset, offset).firstOrNull()?.let { annotation ->
        if (annotation.item.isNotEmpty()) {
            onSpanClick(annotation.item)
        }
    }
}

/**
 * Any expand-tag annotation at the offset triggers the toggle; its value is ignored.
 */
private fun dispatchExpandClick(
    text: AnnotatedString,
    offset: Int,
    onExpandClick: () -> Unit,
) {
    text.getStringAnnotations("tag_expanded_text", offset, offset).firstOrNull()?.let {
        onExpandClick()
    }
}

/**
 * Shared label style: the given color in black weight with the chosen decoration.
 */
private fun spanStyle(showLessMoreTextColor: Color, textDecoration: TextDecoration): SpanStyle {
    return SpanStyle(
        color = showLessMoreTextColor,
        fontWeight = FontWeight.Black,
        textDecoration = textDecoration,
    )
}

private fun String.applyCaseTransform(upperLowerCase: UpperLowerCase): String {
    return when (upperLowerCase) {
        UpperLowerCase.UPPERCASE -> this.uppercase()
        UpperLowerCase.LOWERCASE -> this.lowercase()
        UpperLowerCase.NONE -> this
    }
}

/**
 * Square placeholders sized to the font size and centered on the text, keyed by the same ids the
 * labels insert; the icons carry no description of their own.
 */
private fun arrowInlineContentMap(
    size: TextUnit,
    color: Color,
): ImmutableMap<String, InlineTextContent> {
    return persistentMapOf(
        "arrow_down" to InlineTextContent(
            Placeholder(
                width = size,
                height = size,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = color,
            )
        },
        "arrow_up" to InlineTextContent(
            Placeholder(
                width = size,
                height = size,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowUp,
                contentDescription = null,
                tint = color,
            )
        },
    )
}
