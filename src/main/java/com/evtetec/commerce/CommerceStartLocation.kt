/*
 * Enumerates start locations, each paired with a lowercase, underscore-separated string value.
 */
package com.evtetec.commerce

enum class CommerceStartLocation(val value: String) {
    ARTICLE("article"),
    VIDEO("video"),
    LIBRARY("library"),
    PHOTO("photo"),
    MAGAZINE("magazine"),
    INTERACTIVE("interactive"),
    SETTINGS("settings"),
    FIRST_LAUNCH("first_launch"),
    LINK_PRINT_SUBSCRIPTION("link_print_subscription"),
}
