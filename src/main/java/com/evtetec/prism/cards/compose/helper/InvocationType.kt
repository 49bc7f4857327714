/*
 * Pairs each invocation kind with a lowercase string value.
 */
package com.evtetec.prism.cards.compose.helper

enum class InvocationType(val type: String) {
    TAP("tap"),
    SWIPE("swipe"),
}
