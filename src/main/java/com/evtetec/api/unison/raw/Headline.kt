/*
 * Five headline levels, each paired with its lowercase string value.
 */
package com.evtetec.api.unison.raw

enum class Headline(val value: String) {
    TITLE1("title1"),
    TITLE2("title2"),
    TITLE3("title3"),
    SUBHEADLINE("subheadline"),
    HEADLINE("headline")
}
