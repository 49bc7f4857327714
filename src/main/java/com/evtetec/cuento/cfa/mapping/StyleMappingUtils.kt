/*
 * Turns raw link and text-style span lists into lazy sequences of caption spans. A null list is
 * treated as empty, and entries without both a start and a length are skipped.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.evtetec.extension.collections.asSequenceOrEmpty
import com.evtetec.model.core.CaptionSpan
import com.evtetec.model.core.TextFormat

fun List<Link>?.toLinkStyles(): Sequence<CaptionSpan> = asSequenceOrEmpty().mapNotNull { link ->
    val start = link.start
    val length = link.length
    val url = link.url
    // Links also need a non-blank URL, so blank or null URLs are dropped.
    if (start != null && length != null && url.isNullOrBlank().not()) {
        CaptionSpan(start, length, TextFormat.LINK, url)
    } else null
}

fun List<FormattedTextSpanStyle>?.toFormattedStyles(): Sequence<CaptionSpan> = asSequenceOrEmpty().mapNotNull { style ->
    val start = style.start
    val length = style.length
    // Styles for which toTextFormat returns null are skipped.
    val formatting = style.style?.toTextFormat()
    if (start != null && length != null && formatting != null) {
        CaptionSpan(start, length, formatting)
    } else null
}
