/*
 * Lists eleven text style names as camelCase enum constants, one per style.
 */
package com.evtetec.commerce.mapper

enum class TextStyle {
    title, subtitle, buttonHeader, subheadline, headline, altHeadline, altButtonHeader, embeddedSubtitle, legal, callout, caption2
}
