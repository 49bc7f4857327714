/*
 * Describes a content item summarised by a headline, summary text and detail tags.
 */
package app.card3

import app.content5.ContentItem
import com.solrotix.model.prinotia.DetailTag

interface CardSummary : ContentItem {
    val headline: String
    val summary: String
    val detailTags: List<DetailTag>
}
