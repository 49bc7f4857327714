package com.evtetec.library.torsarex.view

import app.library2.LibraryCardData
import com.evtetec.library.torsarex.enums.OverflowItemClick
import app.content5.ContentItem

/**
 * When connected to the [OverflowItemClick] events, this generates
 * a pair of Overflow Item Click to [LibraryCardData].
 */
internal object ToLibraryCardClickPair : (Pair<OverflowItemClick, ContentItem>) -> Pair<OverflowItemClick, LibraryCardData> {
    override fun invoke(clickPair: Pair<OverflowItemClick, ContentItem>): Pair<OverflowItemClick, LibraryCardData> {
        // `as` binds tighter than `to`, so only the item is cast; it throws ClassCastException
        // unless it is LibraryCardData.
        return (clickPair.first to clickPair.second as LibraryCardData)
    }
}
