package com.evtetec.library.torsarex.view

import app.library2.LibraryCardData
import com.evtetec.library.torsarex.enums.OverflowItemClick
import app.content5.ContentItem

/**
 * When connected to the [OverflowItemClick] events, this returns
 * false if the [ContentItem] clicked is not [LibraryCardData].
 */
internal object IsLibraryCardClick : (Pair<OverflowItemClick, ContentItem>) -> Boolean {
    override fun invoke(clickPair: Pair<OverflowItemClick, ContentItem>): Boolean {
        // Run this filter before ToLibraryCardClickPair, whose cast throws for any item this
        // rejects.
        return clickPair.second is LibraryCardData
    }
}
