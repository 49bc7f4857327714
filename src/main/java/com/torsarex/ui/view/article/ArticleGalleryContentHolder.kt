/*
 * Shows the first image of a gallery composition as a hero image, with a photo count and a credit
 * line, and opens the full-photo screen when tapped. When an image has known dimensions, its
 * aspect ratio is set up front and the image view loads it. Otherwise Picasso fetches the bitmap
 * into imageTarget, which takes the ratio from the bitmap. The click handler reuses the content
 * and article from the last bind.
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
import com.torsarex.model.article.ArticleBodyCompositionModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.image.ImageModel
import com.torsarex.ui.view.image.OverlayImageView
import com.torsarex.ui.view.nav.NavigationPresenter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ArticleGalleryContentHolder(itemView: View,
                                  val navPresenter: NavigationPresenter)
  : ArticleContentHolder<ArticleBodyCompositionModel>(itemView) {

  init {
    ButterKnife.bind(this, itemView)
  }

  @BindView(R.id.article_gallery_imageview)
  lateinit var galleryImageView: OverlayImageView

  @BindView(R.id.article_gallery_photos_textview)
  lateinit var photosTextView: TextView

  @BindView(R.id.article_gallery_credit_textview)
  lateinit var creditTextView: TextView

  @BindView(R.id.divider)
  lateinit var divider: View

  override fun bind(article: ArticleModel, content: ArticleBodyCompositionModel) {
    content.composition?.let { composition ->
      if (composition.images == null || composition.images!!.isEmpty()) {
        return
      }

      // Plain let rather than ?.let, so image stays nullable even though the list is known to be
      // non-empty here.
      content.composition?.images?.get(0).let { image: ImageModel? ->
        galleryImageView.setMaxHeight(maxHeight)
        val width = image?.width
        val height = image?.height
        if (width != null && width > 0 && height != null && height > 0) {
          // Cancels any earlier target load for this holder, so a late bitmap from a previous bind
          // cannot replace the image set below.
          Picasso.get().cancelRequest(imageTarget)
          // For example, 1200×800 gives a ratio of 1.5.
          galleryImageView.setAspectRatio(1.0f * width / height)
          galleryImageView.setImage(image)
        } else if (image?.uri != null) {
          // Size unknown: load the bitmap first and take the aspect ratio from it
          Picasso.get().load(image.uri).into(imageTarget)
        }

        val imageCount = content.composition?.images?.size
        val credit = image?.credit?.name

        // With 5 images the string is formatted with 1 and 5; a single image clears the text.
        if ((imageCount ?: 0) > 1) {
          photosTextView.text = itemView.resources.getString(
              R.string.gallery_photos_text,
              1, imageCount)
        } else {
          photosTextView.text = null
        }
        if (credit.isNullOrEmpty()) {
          // INVISIBLE keeps the credit row's space, so the layout height stays the same whether or
          // not a credit exists.
          creditTextView.visibility = View.INVISIBLE
          divider.visibility = View.INVISIBLE
        } else {
          creditTextView.text = credit
          creditTextView.visibility = View.VISIBLE
          if (holderPosition == 0) { // Do not show divider if it is the first image of the article
            divider.visibility = View.GONE
          } else {
            divider.visibility = View.VISIBLE
          }
        }

        redrawHeroMargins(itemView)
        redrawHeroContentMargins(creditTextView)
        redrawHeroContentMargins(divider)
      }
    }
  }

  /**
   * Kept in a field so it stays reachable while Picasso loads, since Picasso holds targets only
   * weakly. The same instance is also what cancelRequest matches.
   */
  private val imageTarget = object : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
      galleryImageView.apply {
        setAspectRatio(1.0f * bitmap.width / bitmap.height)
        // Asks for a new layout so the new aspect ratio changes the view's measured height before
        // the bitmap is shown.
        requestLayout()
        setImageBitmap(bitmap)
      }
    }

    // Load failures and placeholders are ignored, so the view keeps whatever it showed before.
    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
  }

  @OnClick
  fun onImageClick() {
    // Changes the bound composition in place: a missing title is filled in from the article and
    // the id is cleared before navigating.
    if (content.composition?.title.isNullOrEmpty()) {
      content.composition?.title = article.title
    }
    content.composition?.id = null
    navPresenter.goToFullPhotoScreen(null, 0, content.composition)
  }
}
