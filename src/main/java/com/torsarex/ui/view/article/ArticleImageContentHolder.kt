/*
 * Shows a single article image with an optional credit and divider, and opens the full-photo
 * screen on tap. Known dimensions set the aspect ratio and the image view loads the image
 * directly. Unknown dimensions go through Picasso into imageTarget, which takes the ratio from the
 * loaded bitmap. The tap handler wraps the bound image in a one-image composition.
 */
package com.torsarex.ui.view.article

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.torsarex.R
import com.torsarex.model.article.ArticleBodyImageModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.image.CompositionModel
import com.torsarex.ui.view.image.OverlayImageView
import com.torsarex.ui.view.nav.NavigationPresenter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ArticleImageContentHolder(itemView: View,
                                val navPresenter: NavigationPresenter)
  : ArticleContentHolder<ArticleBodyImageModel>(itemView) {

  init {
    ButterKnife.bind(this, itemView)
  }

  @BindView(R.id.content_imageview) lateinit var contentImageView: OverlayImageView
  @BindView(R.id.content_credit_textview) lateinit var creditTextView: TextView
  @BindView(R.id.divider) lateinit var divider: View

  override fun bind(article: ArticleModel, content: ArticleBodyImageModel) {
    content.image?.let { image ->
      contentImageView.setMaxHeight(maxHeight)
      val width = image.width
      val height = image.height
      if (width != null && width > 0 && height != null && height > 0) {
        // Stops a pending bitmap load from an earlier bind landing on top of this image.
        Picasso.get().cancelRequest(imageTarget)
        contentImageView.setAspectRatio(1.0f * width / height)
        contentImageView.setImage(image)
      } else {
        // Width or height missing or zero: the ratio is only known once the bitmap arrives in
        // imageTarget.
        Picasso.get().load(image.uri).into(imageTarget)
      }
      // The caption serves as the accessibility description; a null caption clears it.
      contentImageView.contentDescription = image.caption

      if (image.credit != null && !TextUtils.isEmpty(image.credit?.name)) {
        creditTextView.visibility = View.VISIBLE
        // The first holder in the article shows no divider above its credit.
        divider.visibility = if (holderPosition == 0) {
          View.GONE
        } else {
          View.VISIBLE
        }
        creditTextView.text = image.credit?.name
      } else {
        creditTextView.visibility = View.GONE
      }

      redrawHeroMargins(itemView)
      redrawHeroContentMargins(creditTextView)
      redrawHeroContentMargins(divider)
    }
  }

  /**
   * Held in a field because Picasso keeps targets only weakly; cancelRequest above relies on this
   * same instance.
   */
  private val imageTarget = object : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
      contentImageView.apply {
        setAspectRatio(1.0f * bitmap.width / bitmap.height)
        requestLayout()
        setImageBitmap(bitmap)
      }
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
  }

  @OnClick
  fun onImageClick() {
    content.image?.let {
      // Wraps the bound image in a new composition, so the full-photo screen can show one image
      // the same way as a gallery.
      val composition = CompositionModel(null, 1, listOf(it))
      // An image without a title uses the article title instead.
      composition.title = if (it.title.isNullOrEmpty()) {
        article.title
      } else {
        it.title
      }
      navPresenter.goToFullPhotoScreen(null, 0, composition)
    }
  }
}
