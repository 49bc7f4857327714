package app.card3

import app.content5.ContentItem
import com.solrotix.model.prinotia.DetailTag

/**
 * A content item with a headline, a summary and detail tags, extended by LeadCard.
 */
interface CardSummary : ContentItem {
    fun getHeadline(): String
    fun getSummary(): String
    fun getDetailTags(): List<DetailTag>
}
