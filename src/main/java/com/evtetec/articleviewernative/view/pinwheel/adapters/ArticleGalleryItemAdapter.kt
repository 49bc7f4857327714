/*
 * Binds a gallery section of an article into a card row that shows a separator, an image-count
 * chip and the gallery's cover image, and publishes a card event when the row is clicked. The
 * image count comes from the gallery's photo list. The image overrides give the base class the
 * image view, a placeholder and the cover image paired with the section's aspect ratio. Every
 * binding helper casts to the ChipRowBinding that createViewBinder produces.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.withInstance
import com.evtetec.model.core.withReferenceOrInstance
import app.databinding.ChipRowBinding
import app.android.StringResources
import imageloader.ImageRequestHandler
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import res.CardViewTypes
import res.FormatStringIds
import res.LayoutIds

class ArticleGalleryItemAdapter(private val stringHelper: StringResources, imageLoader: ImageRequestHandler, articleImageUrlResolver: ArticleImageResolver) : ImageCardAdapter<ArticleSection.GallerySection>(imageLoader, articleImageUrlResolver) {
    override fun getLayoutId(): Int = LayoutIds.galleryItem

    private fun toGalleryBinding(viewBinding: ViewBinding): ChipRowBinding {
        // Throws IllegalArgumentException for any binding other than the ChipRowBinding made in
        // createViewBinder.
        require(viewBinding is ChipRowBinding)
        return viewBinding
    }

    override fun createViewBinder(view: View): ViewBinding = ChipRowBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<ArticleSection.GallerySection>, cardCardEvent: PublishSubject<CardEvent>) {
        val binding = toGalleryBinding(viewBinder)
        binding.separator.show()
        // A gallery held only as a reference, or one with no photos, gives a count of 0, which
        // hides the chip instead of showing zero.
        updateImageCounter(binding.chip, gallerySize(data))
        super.bindContent(viewBinder, data, cardCardEvent)
        // Both the reference and the instance forms carry an id, so a click can publish an event
        // even when the photos are not loaded.
        val entityId = data.section.gallery.withReferenceOrInstance({ it.id }, { it.id })
        // The listener is set again on every bind, so a recycled row publishes the item it
        // currently shows.
        binding.root.setOnClickListener { view -> onCardClick(cardCardEvent, data, entityId, view) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCardClick(cardCardEvent: PublishSubject<CardEvent>, data: ArticleSectionItem<ArticleSection.GallerySection>, entityId: String, view: View) {
        cardCardEvent.onNext(ArticleContentPayload(data.identifiable, entityId).toCardEvent())
    }

    /**
     * withInstance gives null for a reference, so the size falls back to 0; an instance with 5
     * photos gives 5.
     */
    private fun gallerySize(data: ArticleSectionItem<ArticleSection.GallerySection>) = data.section.gallery.withInstance { it.photos }?.size ?: 0

    private fun updateImageCounter(view: TextView, imageCount: Int) {
        if (imageCount > 0) {
            view.show()
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            view.text = stringHelper.getPluralString(FormatStringIds.imageCount, imageCount, imageCount)
        } else {
            view.setGone()
        }
    }

    override fun getPlaceholderRes(): Int = CardViewTypes.galleryPlaceholder
    override fun getImageView(viewBinding: ViewBinding) = toGalleryBinding(viewBinding).imageView

    /**
     * Gives null when the gallery is only a reference or has no cover image; otherwise it gives
     * the cover image paired with the section's aspect ratio.
     */
    override fun getImageInfo(data: ArticleSectionItem<ArticleSection.GallerySection>) = data.section.let { section ->
        section.gallery.withReferenceOrInstance({
            null
        }, {
            it.coverImage?.let { image ->
                image to section.aspectRatio
            }
        })
    }
}
