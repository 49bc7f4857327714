/*
 * Loads one image into a card. Subclasses pick the layout's image view and derive a URL and aspect
 * ratio from the section. bindContent passes them to the image loader, which sizes the image to
 * match that ratio and gets the subclass's placeholder drawable through its listener.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import cards.BindablePresenter
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.AspectRatio2
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import imageloader.ImageRequestHandler
import ui.text2.ImageSource
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import kotlin.Pair

abstract class ImageCardAdapter<Section : ArticleSection>(private val imageLoader: ImageRequestHandler,
                                                          protected val articleImageUrlResolver: ArticleImageResolver) : BindablePresenter<ArticleSectionItem<Section>>() {

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<Section>, cardCardEvent: PublishSubject<CardEvent>) {
        // When getImageInfo returns null, the view is left untouched and no request is started.
        val info = getImageInfo(data) ?: return


        // info.first is the URL and info.second the ratio; imageSource is null, so only the URL
        // and ratio describe the request.
        imageLoader.loadImage(
            imageView = getImageView(viewBinder),
            urlAndAspectRatioProvider = ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(info.first, info.second),
            imageSizingStrategy = ImageLoader.DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO,
            imageSource = null,
            listener = ImageLoader.Listener.Drawable(ImageSource.ImageId(getPlaceholderRes()))
        )
    }

    // Drawable shown when the image cannot be loaded.
    abstract fun getPlaceholderRes(): Int

    abstract fun getImageView(viewBinding: ViewBinding): ImageView
    /**
     * Returns URL and ratio as a pair, or null to skip loading.
     */
    abstract fun getImageInfo(data: ArticleSectionItem<Section>): Pair<String, AspectRatio2>?
}
