/*
 * Maps each HeadlineLevel to a size from HeadlineTextSizes; getHeadlineSize only delegates to the
 * private when expression.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.model.core.HeadlineLevel
import res.HeadlineTextSizes

public fun getHeadlineSize(level: HeadlineLevel): Int {
    return resolveHeadlineSize(level)
}

@Suppress("MaxLineLength")
private fun resolveHeadlineSize(level: HeadlineLevel): Int = when (level) {
    HeadlineLevel.Title1 -> HeadlineTextSizes.title1
    HeadlineLevel.Title2 -> HeadlineTextSizes.title2
    HeadlineLevel.Title3 -> HeadlineTextSizes.title3
    // Headline reuses title3, which is also the size for any level without its own branch.
    HeadlineLevel.Headline -> HeadlineTextSizes.title3
    HeadlineLevel.SubHeadline -> HeadlineTextSizes.subHeadline
    else -> HeadlineTextSizes.title3
}
