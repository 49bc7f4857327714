/*
 * Decides sameness by equals, not by isSameAs or by comparing ids.
 */
package app.content5

object ContentComparator {
    fun isSame(item: ContentItem, other: ContentItem): Boolean {
        return item == other
    }
}
