/*
 * Finds the boundary before or after a text position, falling back to the position itself when the
 * iterator reports no boundary.
 */
package app.text

import java.text.BreakIterator
import java.util.Locale

/**
 * A helper class for navigating boundaries backwards and forwards when given text and Locale.
 */
class TextBoundaryFinder(
    locale: Locale,
    text: CharSequence
) {
    private val breakIterator = BoundaryIterator(text, 0, text.length, locale)

    /**
     * If the offset from previousOffset(position) is a boundary, precedingBoundary is used,
     * otherwise preceding; a DONE result in either branch returns position unchanged.
     */
    fun previousBoundary(position: Int): Int {
        if (breakIterator.isBoundary(breakIterator.previousOffset(position))) {
            val previousBreak = breakIterator.precedingBoundary(position)
            if (previousBreak != BreakIterator.DONE) return previousBreak
        } else {
            val boundary = breakIterator.preceding(position)
            if (boundary != BreakIterator.DONE) {
                return boundary
            }
        }

        return position
    }

    /**
     * Mirrors previousBoundary: the offset from nextOffset picks followingBoundary or next, and
     * DONE leaves position unchanged.
     */
    fun nextBoundary(position: Int): Int {
        if (breakIterator.isBoundaryAfter(breakIterator.nextOffset(position))) {
            val nextBoundary = breakIterator.followingBoundary(position)
            if (nextBoundary != BreakIterator.DONE) return nextBoundary
        } else {
            val boundary = breakIterator.next(position)
            if (boundary != BreakIterator.DONE) {
                return boundary
            }
        }
        return position
    }
}
