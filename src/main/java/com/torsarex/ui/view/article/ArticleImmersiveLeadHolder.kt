/*
 * Shows an article's immersive lead image with its credit and opens it full screen on tap. bind
 * takes the image from the content model. When the model gives a width and height, it sizes the
 * OverlayImageView from them; otherwise it downloads the bitmap through Picasso into a target held
 * in a field, which sets the aspect ratio once the bitmap arrives. Credit visibility depends on
 * the credit name and on holderPosition. onImageClick wraps the same image in a one-image
 * composition for the navigation presenter.
 */
package com.torsarex.ui.view.article

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.torsarex.R
import com.torsarex.model.article.ArticleBodyImmersiveLeadModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.image.CompositionModel
import com.torsarex.model.image.ImageModel
import com.torsarex.ui.view.image.OverlayImageView
import com.torsarex.ui.view.nav.NavigationPresenter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ArticleImmersiveLeadHolder(
    itemView: View,
    val navPresenter: NavigationPresenter
) : ArticleContentHolder<ArticleBodyImmersiveLeadModel>(itemView) {

    @BindView(R.id.content_imageview) lateinit var contentImageView: OverlayImageView
    @BindView(R.id.content_credit_textview) lateinit var creditTextView: TextView
    @BindView(R.id.divider) lateinit var divider: View


    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(article: ArticleModel, content: ArticleBodyImmersiveLeadModel) {
        // If any step of this chain is null, bind returns early and leaves the views as an earlier
        // bind set them.
        val image = content.immersiveLead?.leadMedia?.image ?: return

        contentImageView.maxHeight = maxHeight

        image.apply {
            val width = image.width
            val height = image.height
            // If we have width and height, use it for more efficient bitmap usage.
            if (width != null && width > 0 && height != null && height > 0) {
                // Cancelling a pending download on the shared target stops a late bitmap from an
                // earlier bind from replacing this image.
                Picasso.get().cancelRequest(imageTarget)
                // For example, 1200 by 800 gives an aspect ratio of 1.5.
                contentImageView.setAspectRatio(width / (1f * height))
                // The model is handed to the view only in this branch; in the download branch the
                // view gets a bitmap from the target instead.
                contentImageView.setImage(this)
            } else {
                // Otherwise, let the picasso framework fill in the aspect ratio as soon as it finishes
                // downloading the picture.
                Picasso.get()
                    .load(uri)
                    .into(imageTarget)
            }
        }

        contentImageView.contentDescription = image.caption

        // A null credit and an empty name both lead to hideCredit.
        val name = image.credit?.name
        if (name != null && !name.isEmpty()) {
            showCreditWith(name)
        } else {
            hideCredit()
        }

        itemView.redrawHeroMargins()
        creditTextView.redrawHeroContentMargins()
        divider.redrawHeroContentMargins()
    }

    private fun showCreditWith(name: String) {
        creditTextView.visibility = View.VISIBLE
        // In the first row the divider is GONE, so it takes no space at all, unlike the INVISIBLE
        // state in hideCredit.
        if (holderPosition == 0) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }
        creditTextView.text = name
    }

    private fun hideCredit() {
        // Still show a hidden placeholder view to ensure enough space for the divider and
        // credit textView is taken.
        creditTextView.visibility = View.INVISIBLE
        divider.visibility = View.INVISIBLE
    }

    /**
     * Held as a field because Picasso keeps only a weak reference to a Target, so a local object
     * could be collected before the download finishes.
     */
    private val imageTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            contentImageView.setAspectRatio(bitmap.width / (1f * bitmap.height))
            contentImageView.requestLayout()
            contentImageView.setImageBitmap(bitmap)
        }

        // On failure nothing changes, so the view keeps whatever it showed before.
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    @OnClick
    fun onImageClick() {
        // A tap does nothing when the lead image is missing.
        content.immersiveLead?.leadMedia?.image?.apply image@{
            val composition = CompositionModel(
                count = 1,
                images = listOf<ImageModel>(this)
            ).apply {
                // A null or empty image title falls back to the article title, so the full-screen
                // view still has a caption.
                title = if (this@image.title.isNullOrEmpty()) {
                    article.title
                } else {
                    this@image.title
                }
            }
            navPresenter.goToFullPhotoScreen(
                null,
                0,
                composition
            )
        }
    }
}
