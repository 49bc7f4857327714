/*
 * Configures VideoCapableItemAdapter for lead video sections. It supplies the chip card layout,
 * and the section's video and aspect ratio. The binding's chip, secondary image, root and main
 * image serve as duration chip, placeholder, container and thumbnail. The fragment manager, player
 * command store and article id are only passed on to the base.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.AspectRatio2
import com.google.android.material.chip.Chip
import app.databinding.CardChipBinding
import app.player4.PlayerCommandStore
import res.LayoutIds

class VideoSectionAdapter(fragmentManager: FragmentManager,
                          mediaPlayerCommandRelay: PlayerCommandStore,
                          articleId: String) : VideoCapableItemAdapter<ArticleSection.LeadVideoSection>(fragmentManager, mediaPlayerCommandRelay, articleId) {

    override fun getCardEntity(cardData: ArticleSectionItem<ArticleSection.LeadVideoSection>) = cardData.section.video

    override fun getDurationChip(viewBinding: ViewBinding): Chip {
        return viewBinding.asBinding().chip
    }

    override fun getLayoutId(): Int = LayoutIds.leadVideoSection

    override fun createViewBinder(view: View): ViewBinding = CardChipBinding.bind(view)

    /**
     * The thumbnail ratio comes from the section itself, not from the video entity.
     */
    override fun getThumbnailType(cardData: ArticleSectionItem<ArticleSection.LeadVideoSection>): AspectRatio2 = cardData.section.aspectRatio

    override fun getPlaceholderView(viewBinding: ViewBinding): ImageView {
        return viewBinding.asBinding().secondaryImage
    }

    /**
     * The binding root doubles as the container view.
     */
    override fun getContainerView(viewBinding: ViewBinding): ViewGroup = viewBinding.asBinding().root

    override fun getThumbnailView(viewBinding: ViewBinding): ImageView {
        return viewBinding.asBinding().imageView
    }

    /**
     * Every view getter goes through this cast, so a binding not made by createViewBinder fails
     * with IllegalArgumentException.
     */
    private fun ViewBinding.asBinding(): CardChipBinding {
        require(this is CardChipBinding)
        return this
    }
}
