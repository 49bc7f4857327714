package com.torsarex.api

import android.content.res.Resources
import com.torsarex.R
import com.torsarex.model.CommonCardModel
import com.torsarex.model.CommonContentModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.image.CompositionModel
import com.torsarex.model.issue.IssueModel
import com.torsarex.model.video.ClipModel
import com.torsarex.util.formatDuration
import com.torsarex.util.formatFullMagazineDate
import com.torsarex.util.getThumbnailUriOrNull

/**
 * What a feed card shows for a piece of content: the section it belongs to (read, look or watch),
 * its icon, its picture and the small text under the title. A model of any other kind gets action
 * -1, which the card does not bind.
 */
class CommonCardMapper {

    fun map(model: CommonContentModel): CommonCardModel {
        val card = CommonCardModel()
        card.title = model.title
        when (model) {
            is ArticleModel -> {
                card.action = R.string.title_read
                card.actionIcon = R.drawable.ic_feed_read
                card.contentDescription = R.string.article_label
                card.imageUrl = getThumbnailUriOrNull(model.assets)
            }
            is CompositionModel -> {
                card.action = R.string.title_look
                card.actionIcon = R.drawable.ic_feed_look
                card.contentDescription = R.string.gallery_label
                card.imageUrl = model.images.firstOrNull()?.uri
                card.fromMagazine = model.isMagazineCover
            }
            is ClipModel -> {
                card.action = R.string.title_watch
                card.actionIcon = R.drawable.ic_icn_play_filled
                card.contentDescription = R.string.clip_label
                card.imageUrl = getThumbnailUriOrNull(model.assets)
                card.isPlayButtonShown = true
            }
            is IssueModel -> {
                card.action = R.string.title_read
                card.actionIcon = R.drawable.ic_feed_read
                card.contentDescription = R.string.go_to_magazine
                card.imageUrl = getThumbnailUriOrNull(model.assets)
                card.fromMagazine = true
            }
            else -> card.action = -1
        }
        return card
    }

    /**
     * Reading or running time, the size of a gallery, or the date of an issue.
     */
    fun getActionText(model: CommonContentModel, resources: Resources): String = when (model) {
        is ArticleModel -> formatDuration(model.duration, resources)
        is ClipModel -> formatDuration(model.duration, resources)
        is CompositionModel -> resources.getString(R.string.gallery_photos_text, 1, model.count)
        is IssueModel -> resources.getString(R.string.issue_date, formatFullMagazineDate(model.issueDate))
        else -> ""
    }
}
