/*
 * Restyles the links already in a TextView's text. styleLinks calls applyLinkStyle, which copies
 * the text into a SpannableString and swaps each URLSpan for one with the same URL and range, then
 * sets the copy back as the text.
 */
package com.evtetec.commerce.prism.components.binder

import android.text.SpannableString
import android.widget.TextView
import androidx.core.content.ContextCompat
import commerce.ColorRes

fun styleLinks(view: TextView) {
    view.applyLinkStyle()
}

/**
 * Replaces every URL span with one drawn without underline in the link colour.
 */
private fun TextView.applyLinkStyle() {
    val textView = this
    // The copy lets spans be replaced whatever kind of text the view holds. Text with no URL spans
    // is set back with the same content.
    val spannable = SpannableString(textView.text)
    val spans = spannable.getSpans(0, spannable.length, android.text.style.URLSpan::class.java)
    for (span in spans) {
        val url = span.url
        val linkSpan = object : android.text.style.URLSpan(url) {
            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // The colour is resolved from resources each time the span is drawn.
                ds.color = ContextCompat.getColor(textView.context, ColorRes.link_color)
            }
        }
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(linkSpan, start, end, 0)
    }
    textView.text = spannable
}
