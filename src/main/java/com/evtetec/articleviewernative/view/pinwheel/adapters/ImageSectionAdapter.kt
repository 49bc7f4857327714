/*
 * Renders an image section through ImageCardAdapter. It supplies the image layout and binding, the
 * image placeholder and the binding's image view. The injected resolver turns the section into the
 * URL and aspect ratio pair, and a null pair skips the load.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.model.article.ArticleSection
import app.databinding.ImageBinding
import imageloader.ImageRequestHandler
import res.CardViewTypes
import res.LayoutIds

class ImageSectionAdapter(imageLoader: ImageRequestHandler,
                          articleImageUrlResolver: ArticleImageResolver)
    : ImageCardAdapter<ArticleSection.ImageSection>(imageLoader, articleImageUrlResolver) {

    override fun getLayoutId(): Int = LayoutIds.imageSection

    override fun createViewBinder(view: View): ViewBinding = ImageBinding.bind(view)

    override fun getPlaceholderRes(): Int = CardViewTypes.imagePlaceholder

    override fun getImageView(viewBinding: ViewBinding): ImageView =
        viewBinding.asImageBinding().imageView

    /**
     * The return type is inferred and must match the base's Pair<String, AspectRatio2>?.
     */
    override fun getImageInfo(data: ArticleSectionItem<ArticleSection.ImageSection>) =
        articleImageUrlResolver.resolveSection(data.section)

    /**
     * Casts a binding made by createViewBinder; any other type fails with
     * IllegalArgumentException.
     */
    private fun ViewBinding.asImageBinding(): ImageBinding {
        require(this is ImageBinding)
        return this
    }
}
