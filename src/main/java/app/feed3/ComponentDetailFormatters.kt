package app.feed3

import com.evtetec.prism.card.ComponentDetail

// Builds " #<text after the last '#'>" from the first label, or an empty string when there is none.
internal fun ComponentDetail.CardDetail.RegularCard.formatLabelSuffix(): String {
    // For example, "a#b#c" gives " #c" and "news" gives " #news".
    return labels.firstOrNull()?.name?.let { " #" + it.substringAfterLast("#") } ?: ""
}

/**
 * For example, "A" and "B" give "A-B"; a blank secondaryText gives "A" with no dash.
 */
internal fun ComponentDetail.CardDetail.EnhancedCard.formatIdentifier(): String {
    return buildString {
        append(primaryText)
        if (secondaryText.isNotBlank()) {
            append("-")
            append(secondaryText)
        }
    }
}
