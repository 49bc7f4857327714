package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A custom MetricAffectingSpan for applying letter spacing to text elements.
 * This allows configuring letter spacing programmatically.
 *
 * @param spacing The letter spacing to apply (e.g., 0.2f for subtle spacing).
 */
public class LetterSpacingSpan(private val spacing: Float) : MetricAffectingSpan() {

    /**
     * Letter spacing is in ems. A null paint is ignored.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.letterSpacing = spacing
    }

    /**
     * Setting the same spacing for measuring keeps line widths in step with what is drawn.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.letterSpacing = spacing
    }
}
