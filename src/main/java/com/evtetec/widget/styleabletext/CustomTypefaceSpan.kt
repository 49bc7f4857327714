package com.evtetec.widget.styleabletext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Custom implementation of [MetricAffectingSpan] that applies a given [Typeface] to text.
 *
 * This class provides a way to apply a specific typeface to a range of text,
 * modifying both the draw state and the measurement state of the text to reflect
 * the specified typeface.
 *
 * @property typeface The typeface to apply to the text.
 *
 * @see MetricAffectingSpan
 * @see Typeface
 */
public class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    /**
     * Updates the draw state of the text to apply the custom typeface.
     *
     * Sets the [typeface] on the provided [TextPaint] to ensure that the drawn text
     * uses the specified typeface during rendering.
     *
     * @param textPaint The [TextPaint] object used for drawing the text, or `null` if not available.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null typeface, for example when the font did not load, resets the paint to the default
        // typeface instead of keeping the view's own.
        textPaint?.typeface = typeface
    }

    /**
     * Updates the measurement state of the text to apply the custom typeface.
     *
     * Sets the [typeface] on the provided [TextPaint] to ensure that layout measurements
     * (e.g., text size and metrics) account for the specified typeface.
     *
     * @param textPaint The [TextPaint] object used for measuring the text.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        // Measuring and drawing must use the same typeface; otherwise widths computed for one font
        // would clip or overlap text drawn in another.
        textPaint.typeface = typeface
    }
}
