/*
 * Six heading tiers from Main down to SubHeadline, declared as plain constants.
 */
package com.evtetec.model.core

enum class HeadlineLevel {
    Main,
    Title1,
    Title2,
    Title3,
    Headline,
    SubHeadline
}
