package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A no-op (no operation) implementation of [MetricAffectingSpan].
 *
 * This class is used when a text styling operation is identified as a text case transformation.
 * Text case styling (e.g., uppercase or lowercase) directly modifies the text itself and does not
 * require altering the draw or measurement state of the span.
 */
internal class NoOpSpan : MetricAffectingSpan() {
    /**
     * This method is called to update the draw state for the span but performs no operation.
     * Since text case styling affects the text itself (not its draw state), no changes are made.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        // No-op: No changes to the draw state are required for text case styling.
    }

    /**
     * This method is called to update the measurement state for the span but performs no operation.
     * Since text case styling does not affect text measurement properties, no changes are made.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        // No-op: No changes to the measurement state are required for text case styling.
    }
}
