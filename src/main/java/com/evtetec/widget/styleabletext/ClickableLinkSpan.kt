package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A custom ClickableSpan that allows clickable transitions within a StyledTextView element.
 *
 * @param linkColor The color for the link
 * @param enableUnderline Enable underline style for the link
 * @param bold Makes the link text bold
 * @param click The action to be performed when the link is clicked
 */
public class ClickableLinkSpan(
    private val linkColor: Int,
    private val enableUnderline: Boolean,
    private val bold: Boolean,
    private val click: (View) -> Unit
) : ClickableSpan() {

    /**
     * Handles the click event on the clickable span.
     *
     * @param widget The view that was clicked.
     */
    override fun onClick(widget: View) {
        // The callback receives the clicked view.
        click.invoke(widget)
    }

    /**
     * Updates the draw state for the clickable span, applying custom styling.
     *
     * @param ds The TextPaint to apply styles to.
     */
    override fun updateDrawState(ds: TextPaint) {
        // -1 keeps the link color already on the paint.
        if (linkColor != -1) ds.linkColor = linkColor
        ds.isFakeBoldText = bold

        // The base class applies linkColor and forces underline on, so the underline choice must
        // be set after this call.
        super.updateDrawState(ds)
        ds.isUnderlineText = enableUnderline
    }
}
