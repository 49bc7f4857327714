/*
 * Appends text to a SpannableStringBuilder and styles only the newly added part, returning the
 * same builder so calls can be chained.
 */
package app.android

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

fun SpannableStringBuilder.appendColoredBold(
    @ColorInt colorInt: Int,
    appendText: String
): SpannableStringBuilder {
    val boldSpan = StyleSpan(Typeface.BOLD)
    // Start offsets are taken before append so the spans cover just the new text. For example, a
    // builder holding "Hi " (length 3) plus "Bob" gets spans from 3 to 6.
    val boldStart = length.toInt()

    val colorSpan = ForegroundColorSpan(colorInt)
    val colorStart = length.toInt()

    append(appendText)
    // INCLUSIVE_EXCLUSIVE styles text later inserted at the span's start, but not text appended
    // after its end.
    setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

fun SpannableStringBuilder.appendColored(
    @ColorInt colorInt: Int,
    appendText: String
): SpannableStringBuilder {
    val colorStart = length

    append(appendText)
    setSpan(ForegroundColorSpan(colorInt), colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder {
    return append(' ')
}
