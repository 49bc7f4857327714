/*
 * Contract for building a magazine issue's feed items: a header followed by article items, and a
 * lead item shaped by entitlement.
 */
package app.magazine2

import app.issue.Issue2
import app.issue.IssueArticleDigest
import app.content5.ContentItem
import pinwheel.PinwheelDataItem

interface MagazineContentFactory {

    fun buildItems(
        id: String,
        articles: List<IssueArticleDigest>,
        headerResourceId: Int,
        flags: List<String>
    ): Sequence<PinwheelDataItem<ContentItem>>

    fun buildLeadItem(issue: Issue2, entitled: Boolean): PinwheelDataItem<ContentItem>

}
