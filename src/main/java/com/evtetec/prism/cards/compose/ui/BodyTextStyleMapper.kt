/*
 * Turns a body component's text stylings and links into the span descriptors used by expandable
 * text. The public entry delegates to a list builder that puts the styling entries first and the
 * link entries after them. Each styling keeps its start and length and gets both a SpanStyle and
 * an upper/lower case value from its variant. Links all get one style taken from the theme
 * accessor, which is why the builders are composable.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.em
import com.evtetec.cuento.compose.components.ExpandableTextSpanStyleInfo
import com.evtetec.cuento.compose.components.UpperLowerCase
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.CardAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.widget.styleabletext.Case
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle

val defaultConfig: CardAction = CardAction(true, 2)

/**
 * Span styles for the body's stylings, followed by the span styles for its links.
 */
@Composable
fun spanStyleInfos(component: ComponentData<ComponentDetail.Standard.Body>): List<ExpandableTextSpanStyleInfo> {
    return spanStyleInfoList(component)
}

/**
 * Starts from an empty list and appends two mapped lists, so the result is empty when there are no
 * styles and no links. Link entries carry the link's url and its start and length unchanged, and
 * every link shares the same theme colour and decoration.
 */
@Composable
private fun spanStyleInfoList(component: ComponentData<ComponentDetail.Standard.Body>): List<ExpandableTextSpanStyleInfo> = listOf<ExpandableTextSpanStyleInfo>()
    .plus(
        component.detail.styles.map { styling -> styling.toExpandableTextSpanStyleInfo() }
    ).plus(
        component.detail.links.map { link ->
            ExpandableTextSpanStyleInfo(
                spanStyle = SpanStyle(
                    color = CuentoPrinoTiaThemeAccessor.colorScheme.body.textSpanStyle,
                    textDecoration = CuentoPrinoTiaThemeAccessor.style.bodyStyle.textSpanStyle.textDecoration
                ),
                startIndex = link.start,
                length = link.length,
                url = link.url,
            )
        }
    )

/**
 * The span style and the case both come from the same styling. A TextCase styling therefore gets
 * an empty SpanStyle with a case set, and every other styling gets case NONE.
 */
@Composable
private fun StylingInfo.toExpandableTextSpanStyleInfo(): ExpandableTextSpanStyleInfo =
    ExpandableTextSpanStyleInfo(
        spanStyle = this.styling.toSpanStyle(),
        startIndex = this.startIndex,
        length = this.length,
        upperLowerCase = this.styling.toUpperLowerCase(),
    )

/**
 * Each variant sets one SpanStyle property. TextAppearance, BulletPoint and any variant not listed
 * give an empty style, so they add no look to their range. Scale stretches glyphs only
 * horizontally: a factor of 1.5 makes them half again as wide at the same height. Spacing is in
 * em, so 0.1 adds a tenth of the font size between letters.
 */
@Composable
private fun Styling.toSpanStyle(): SpanStyle =
    when (this) {
        is Styling.Color -> SpanStyle(
            color = Color(this.color),
        )
        is Styling.BackgroundColor -> SpanStyle(
            background = Color(this.color),
        )
        is Styling.Scale -> SpanStyle(
            textGeometricTransform = TextGeometricTransform(scaleX = this.factor),
        )
        is Styling.Font -> SpanStyle(
            fontFamily = FontFamily(Font(this.font, FontWeight.Normal)),
        )
        is Styling.TextStyle -> this.typefaceStyle.typefaceSpanStyle()
        is Styling.TextAppearance -> SpanStyle() // No TextStyle -> SpanStyle
        is Styling.Spacing -> SpanStyle(
            letterSpacing = this.spacing.em,
        )
        is Styling.Clickable -> when (this.enableUnderline) {
            // Clickable ranges are underlined only when enableUnderline is true; otherwise they
            // get no visual change.
            true -> SpanStyle(textDecoration = TextDecoration.Underline)
            else -> SpanStyle()
        }
        is Styling.BulletPoint -> SpanStyle()
        else -> SpanStyle()
    }

/**
 * This maps each of the four enum values to a single property. Underline and strike-through both
 * set textDecoration, so each style carries only one of them.
 */
private fun TypefaceStyle.typefaceSpanStyle(): SpanStyle =
    when (this) {
        TypefaceStyle.ITALIC -> SpanStyle(
            fontStyle = FontStyle.Italic,
        )
        TypefaceStyle.BOLD -> SpanStyle(
            fontWeight = FontWeight.Bold,
        )
        TypefaceStyle.UNDERLINE -> SpanStyle(
            textDecoration = TextDecoration.Underline,
        )
        TypefaceStyle.STRIKE_THROUGH -> SpanStyle(
            textDecoration = TextDecoration.LineThrough,
        )
    }

/**
 * Any case other than UPPERCASE maps to LOWERCASE.
 */
private fun Styling.toUpperLowerCase(): UpperLowerCase =
    when (this) {
        is Styling.TextCase ->
            when (this.case) {
                Case.UPPERCASE -> UpperLowerCase.UPPERCASE
                else -> UpperLowerCase.LOWERCASE
            }
        else -> UpperLowerCase.NONE
    }
