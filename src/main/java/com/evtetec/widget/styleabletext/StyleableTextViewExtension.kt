/*
 * Applies a list of styling entries to a TextView's text in two passes. Case entries run first and
 * rewrite the characters themselves, each one working on the text produced by the ones before it.
 * Every other entry whose range fits is then turned into a span by createSpan and attached to a
 * spannable copy, which is finally set on the view. Ranges are given as a start index plus a
 * length and are checked by isValidRange in both passes.
 */
package com.evtetec.widget.styleabletext

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * Helper function for applying styling to a TextView.
 *
 * @param text The text to apply the styling
 * @param stylingData a list of [StylingInfo] to apply
 */
public fun TextView.applyStyling(text: CharSequence, stylingData: List<StylingInfo>) {
    // Separate TextCase items for priority processing
    val (caseItems, otherItems) = stylingData.partition { it.styling is Styling.TextCase }

    // Apply TextCases first if applicable
    var updatedText: CharSequence = text
    // Case entries are applied in list order, and each range is checked against the text as
    // earlier entries have already changed it.
    caseItems.forEach { stylingInfo ->
        if (isValidRange(updatedText, stylingInfo.startIndex, stylingInfo.length)) {
            updatedText = applyCase(updatedText, stylingInfo)
        }
    }
    // Early return if no styling data is provided
    if (stylingData.isEmpty()) return
    // Dynamically decide the span type
    val styledText: Spannable = when (stylingData.size) {
        in 1..9 -> SpannableString(updatedText)
        else -> SpannableStringBuilder(updatedText)
    }
    otherItems.forEach { stylingInfo ->
        if (isValidRange(updatedText, stylingInfo.startIndex, stylingInfo.length)) {
            val span = createSpan(stylingInfo.styling, this)
            // The span covers start up to start plus length, and the exclusive-exclusive flag
            // keeps text inserted at either edge from taking the style.
            styledText.setSpan(
                span,
                stylingInfo.startIndex,
                stylingInfo.startIndex + stylingInfo.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(styledText, TextView.BufferType.SPANNABLE)
}

private fun isValidRange(text: CharSequence, start: Int, length: Int): Boolean {
    // For a text of length 5, start 3 with length 2 passes because 5 <= 5, start 3 with length 3
    // fails, and any zero length is rejected.
    return length > 0 && start >= 0 && start < text.length && start + length <= text.length
}

private fun applyCase(toBeUpdated: CharSequence, stylingInfo: StylingInfo): CharSequence {
    // The cast below holds because only TextCase entries are passed in, and any case other than
    // UPPERCASE lowercases the range.
    val updatedText: String = toBeUpdated.substring(startIndex = stylingInfo.startIndex, endIndex = stylingInfo.startIndex + stylingInfo.length)
    return if ((stylingInfo.styling as Styling.TextCase).case == Case.UPPERCASE) {
        toBeUpdated.replaceRange(
            stylingInfo.startIndex,
            stylingInfo.startIndex + stylingInfo.length,
            updatedText.uppercase()
        )
    } else {
        toBeUpdated.replaceRange(
            stylingInfo.startIndex,
            stylingInfo.startIndex + stylingInfo.length,
            updatedText.lowercase()
        )
    }
}

@SuppressLint("ResourceType")
private fun createSpan(styling: Styling, textView: TextView): Any {
    return when (styling) {

        is Styling.Color -> ForegroundColorSpan(styling.color)

        is Styling.BackgroundColor -> BackgroundColorSpan(styling.color)

        is Styling.Scale -> RelativeSizeSpan(styling.factor)

        is Styling.Font -> CustomTypefaceSpan(
            ResourcesCompat.getFont(textView.context, styling.font)
        )

        is Styling.TextStyle -> when (styling.typefaceStyle) {
            TypefaceStyle.ITALIC -> StyleSpan(Typeface.ITALIC)
            TypefaceStyle.BOLD -> StyleSpan(Typeface.BOLD)
            TypefaceStyle.UNDERLINE -> UnderlineSpan()
            TypefaceStyle.STRIKE_THROUGH -> StrikethroughSpan()
        }

        is Styling.TextAppearance -> TextAppearanceSpan(textView.context, styling.textAppearance)

        is Styling.Clickable -> {
            if (textView.movementMethod == null) {
                // Clicks on a ClickableSpan reach it only through a movement method such as
                // LinkMovementMethod, so one is installed when the view has none.
                textView.movementMethod = LinkMovementMethod()
            }
            ClickableLinkSpan(styling.linkColor, styling.enableUnderline, styling.bold) { styling.onClick(it) }
        }

        is Styling.Spacing -> LetterSpacingSpan(styling.spacing)

        is Styling.BulletPoint -> {
            // A null drawer falls back to the constructor default, CircleBulletDrawer.
            styling.drawBullet?.let {
                CustomBulletSpan(styling.bulletColor, styling.gapWidth, it)
            } ?: CustomBulletSpan(styling.bulletColor, styling.gapWidth)
        }

        is Styling.TextCase -> NoOpSpan()
    }
}
