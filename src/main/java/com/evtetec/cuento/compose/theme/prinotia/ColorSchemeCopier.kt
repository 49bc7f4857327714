/*
 * Transfers theme colors into an existing scheme through its setters, so composables already
 * reading that instance see the new values without a new scheme object being provided.
 */
package com.evtetec.cuento.compose.theme.prinotia

// Copies the mutable color values of [other] into this scheme.
fun PrinoTiaColorScheme.copyFrom(other: PrinoTiaColorScheme) {
    // The read-only fields empty, photo, pullQuoteColorScheme, newUpdatesPillColorScheme and
    // segmentControl have no setters, so they are not copied and keep the target's old values.
    pageBackground = other.pageBackground
    primaryText = other.primaryText
    actionBar = other.actionBar
    emptyFeed = other.emptyFeed
    immersive = other.immersive
    stacked = other.stacked
    inline = other.inline
    body = other.body
    heading = other.heading
    dek = other.dek
    date = other.date
    byline = other.byline
    groupComponentColorScheme = other.groupComponentColorScheme
    nodeComponentColorScheme = other.nodeComponentColorScheme
    listNodeColorScheme = other.listNodeColorScheme
    image = other.image
}
