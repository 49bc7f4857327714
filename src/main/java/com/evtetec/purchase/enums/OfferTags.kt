/*
 * Maps known offer tags to their strings; isValidOfferTag matches exact, case-sensitive values.
 */
package com.evtetec.purchase.enums

enum class OfferTags(val offerTag: String) {
    INTRODUCTORY("introductory");

    companion object {
        fun isValidOfferTag(value: String): Boolean {
            return values().any { it.offerTag == value }
        }
    }
}
