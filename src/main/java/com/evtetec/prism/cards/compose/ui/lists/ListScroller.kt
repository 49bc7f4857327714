/*
 * Wraps either a LazyGridState or a LazyListState behind one sealed type, so callers can scroll
 * without knowing which lazy layout they drive. Each subclass passes both suspend calls straight
 * to its state, and equality follows the wrapped state.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Handle for driving scrolling of a lazy list or grid.
 */
sealed class ListScroller {

    /**
     * Scrolls immediately to [index].
     */
    abstract suspend fun scrollToItem(index: Int, scrollOffset: Int = 0)

    /**
     * Animates to [index].
     */
    abstract suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0)

    class GridStateScroller(private val gridState: LazyGridState) : ListScroller() {
        // The scrollOffset default of 0 comes from the abstract declaration, because Kotlin
        // overrides inherit default arguments.
        override suspend fun scrollToItem(index: Int, scrollOffset: Int) {
            gridState.scrollToItem(index, scrollOffset)
        }

        override suspend fun animateScrollToItem(index: Int, scrollOffset: Int) {
            gridState.animateScrollToItem(index, scrollOffset)
        }

        // A null, a ListStateScroller or any other type gives false; otherwise the result is the
        // equality of the two grid states.
        override fun equals(other: Any?): Boolean {
            return gridState == (other as? GridStateScroller)?.gridState
        }

        override fun hashCode(): Int {
            return gridState.hashCode()
        }
    }

    class ListStateScroller(private val listState: LazyListState) : ListScroller() {
        override suspend fun scrollToItem(index: Int, scrollOffset: Int) {
            listState.scrollToItem(index, scrollOffset)
        }

        override suspend fun animateScrollToItem(index: Int, scrollOffset: Int) {
            listState.animateScrollToItem(index, scrollOffset)
        }

        /**
         * Mirrors the grid variant, and hashCode delegates to listState so it stays consistent
         * with this equals.
         */
        override fun equals(other: Any?): Boolean {
            return listState == (other as? ListStateScroller)?.listState
        }

        override fun hashCode(): Int {
            return listState.hashCode()
        }
    }
}
