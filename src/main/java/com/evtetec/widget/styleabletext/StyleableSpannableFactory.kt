package com.evtetec.widget.styleabletext

import android.text.Spannable

/**
 * Custom [Spannable.Factory] implementation that ensures the provided [CharSequence] is
 * safe to modify during dynamic text styling operations.
 *
 * This factory checks if the given [source] is already a [Spannable]. If it is, the same
 * instance is returned. Otherwise, a new [Spannable] instance is created using the default behavior.
 */
public class StyleableSpannableFactory : Spannable.Factory() {
    /**
     * A Spannable is returned as-is rather than copied, so the view holds the caller's object; any
     * other input, including null, goes through the default factory.
     */
    override fun newSpannable(source: CharSequence?): Spannable {
        return if (source is Spannable) source else super.newSpannable(source)
    }
}
