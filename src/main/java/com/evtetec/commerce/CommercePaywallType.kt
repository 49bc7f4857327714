/*
 * Lists paywall types, each with a lowercase string value; the upsell toast value contains a
 * space.
 */
package com.evtetec.commerce

enum class CommercePaywallType(val value: String) {
    REBOARDING("reboarding"),
    ONBOARDING("onboarding"),
    UPSELL_TOAST("upsell toast"),
    ROADBLOCK("roadblock"),
    GENERIC("generic"),
    SETTINGS("settings"),
    LINK_PRINT_SUBSCRIPTION("link_print_subscription"),
}
