/*
 * Binds a lead-photo section to a card that shows its image and reports taps. Its overrides give
 * ImageCardAdapter the layout, the placeholder, the binding and the image view. bindContent runs
 * the base binding first, then attaches a click listener to the card's root. That listener pushes
 * an ArticleContentPayload for the section's photo onto the shared card event subject. Every
 * binding passed in must be a CardImageBinding.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import app.databinding.CardImageBinding
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.withReferenceOrInstance
import imageloader.ImageRequestHandler
import io.reactivex.subjects.PublishSubject
import resources.CardViewTypes
import resources.LayoutIds
import pinwheel.CardEvent

class LeadPhotoItemAdapter(
  imageLoader: ImageRequestHandler,
  articleImageUrlResolver: ArticleImageResolver
) : ImageCardAdapter<ArticleSection.LeadPhoto>(imageLoader, articleImageUrlResolver) {

  /**
   * Throws IllegalArgumentException for any other binding type; once the check passes, the smart
   * cast lets the same object be returned as a CardImageBinding.
   */
  private fun requireLeadPhotoBinding(viewBinding: ViewBinding): CardImageBinding {
    require(viewBinding is CardImageBinding)
    return viewBinding
  }

  private fun onCardClick(
    cardCardEvent: PublishSubject<CardEvent>,
    data: ArticleSectionItem<ArticleSection.LeadPhoto>,
    entityId: String,
    it: View
  ) {
    // The payload pairs the item's identifiable with the photo id, so subscribers learn both which
    // article content was tapped and which photo it was.
    cardCardEvent.onNext(ArticleContentPayload(data.identifiable, entityId).toCardEvent())
  }

  override fun getLayoutId() = LayoutIds.LEAD_PHOTO
  override fun getPlaceholderRes() = CardViewTypes.PLACEHOLDER
  override fun createViewBinder(
    parent: View
  ) = CardImageBinding.bind(parent)

  override fun getImageView(
    viewBinding: ViewBinding
  ): ImageView = requireLeadPhotoBinding(viewBinding).imageView

  // Only a resolved photo instance yields a URL and aspect ratio; a bare reference yields none.
  override fun getImageInfo(data: ArticleSectionItem<ArticleSection.LeadPhoto>) =
    data.section.photo.withReferenceOrInstance(
      { null },
      { articleImageUrlResolver.resolvePhotoDefault(it) }
    )

  override fun bindContent(
    viewBinder: ViewBinding,
    data: ArticleSectionItem<ArticleSection.LeadPhoto>,
    cardCardEvent: PublishSubject<CardEvent>
  ) {
    super.bindContent(viewBinder, data, cardCardEvent)
    // Read once per bind and captured by the listener, so a tap reports the photo id of the item
    // bound at that time.
    val entityId = data.section.photoId
    requireLeadPhotoBinding(viewBinder).root.setOnClickListener {
      onCardClick(cardCardEvent, data, entityId, it)
    }
  }
}
