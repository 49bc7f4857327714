/*
 * Configures the video-capable adapter for video sections, pointing it at the video entity, the
 * aspect ratio as thumbnail type and the views of a chip-image card layout.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import com.evtetec.model.article.ArticleSection
import app.databinding.CardChipImageBinding
import app.player4.PlayerCommandStore
import resources.LayoutIds

/**
 * The constructor only forwards the fragment manager, command store and article ID to the base
 * class.
 */
class VideoCardAdapter(
    fragmentManager: FragmentManager,
    mediaPlayerCommandRelay: PlayerCommandStore,
    articleId: String
) : VideoCapableItemAdapter<ArticleSection.VideoSection>(
    fragmentManager, mediaPlayerCommandRelay, articleId
) {

    override fun getCardEntity(cardData: ArticleSectionItem<ArticleSection.VideoSection>) =
        cardData.section.video

    /**
     * Every view getter goes through asVideoBinding, which throws IllegalArgumentException if the
     * binding is not a CardChipImageBinding.
     */
    override fun getDurationChip(viewBinding: ViewBinding) =
        asVideoBinding(viewBinding).chip

    override fun getLayoutId() = layoutRes

    private val layoutRes = LayoutIds.videoCard

    override fun createViewBinder(view: View): ViewBinding {
        return CardChipImageBinding.bind(view)
    }

    /**
     * The section's aspect ratio, not the video, decides the thumbnail type.
     */
    override fun getThumbnailType(cardData: ArticleSectionItem<ArticleSection.VideoSection>) =
        cardData.section.aspectRatio

    override fun getPlaceholderView(viewBinding: ViewBinding) =
        asVideoBinding(viewBinding).badgeImage

    override fun getContainerView(viewBinding: ViewBinding) = asVideoBinding(viewBinding).root

    override fun getThumbnailView(viewBinding: ViewBinding) = asVideoBinding(viewBinding).imageView

    private fun asVideoBinding(viewBinding: ViewBinding): CardChipImageBinding {
        require(viewBinding is CardChipImageBinding)
        return viewBinding
    }
}
