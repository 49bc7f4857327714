/*
 * Ordered set of headline levels an article element can take.
 */
package com.evtetec.model.article

enum class HeadlineLevel {
    Main,
    Title1,
    Title2,
    Title3,
    Headline,
    SubHeadline
}
