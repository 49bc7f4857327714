package com.torsarex.ui.view.article

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.torsarex.R
import com.torsarex.model.image.CompositionModel
import com.torsarex.model.image.ImageModel
import com.torsarex.ui.view.image.OverlayImageView
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.setHorizontalMargins
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ArticleImageHolder(
    itemView: View,
    private val navigationPresenter: NavigationPresenter
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.content_imageview) lateinit var image: OverlayImageView
    @BindView(R.id.content_credit_textview) lateinit var creditTextView: TextView
    @BindView(R.id.divider) lateinit var divider: View

    private lateinit var content: ImageModel
    private lateinit var articleTitle: String

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * The title is stored before the null check. A null model then returns early and leaves the
     * image and credit views as they were last bound.
     */
    fun bind(imageModel: ImageModel?, maxHeight: Int, articleTitle: String) {
        // The articleTitle is needed here to provide a title for the fullScreenCompositionView, which
        // is needed to show a caption under the image.
        this.articleTitle = articleTitle
        if (imageModel == null) {
            return
        }

        this.content = imageModel

        image.maxHeight = maxHeight
        // The view's size is only known once it has been laid out. Before that, the ratio comes
        // from the downloaded bitmap.
        if (image.width > 0 && image.height > 0) {
            // If we already have width and height, use it for more efficient bitmap usage.
            Picasso.get().cancelRequest(imageTarget)
            val aspectRatio =
                if (imageModel.width ?: 0 > 0 && imageModel.height ?: 0 > 0) {
                    (imageModel.width ?: 0) * 1f / (imageModel.height ?: 0)
                } else {
                    // This is used when the model has no usable size: a 400x300 view keeps a ratio
                    // of 1.33. A 1600x900 model gives 1.78 instead.
                    image.width * 1f / image.height
                }
            image.setAspectRatio(aspectRatio)
        } else {
            // Otherwise, let the picasso framework fill in the aspect ratio as soon as it finishes
            // downloading the picture.
            Picasso.get()
                .load(imageModel.uri)
                .into(imageTarget)
        }
        image.setImage(imageModel)
        image.contentDescription = imageModel.caption

        val credit = imageModel.credit
        // A credit with a null or empty name is treated as no credit.
        if (credit != null && !TextUtils.isEmpty(credit.name)) {
            showCreditWith(credit.name)
        } else {
            hideCredit()
        }

        // Some photos are shown at the edge of the screen, but the credit should have padding applied.
        divider.setHorizontalMargins(R.dimen.article_hero_content_margin)
        creditTextView.setHorizontalMargins(R.dimen.article_hero_content_margin)
    }

    private fun showCreditWith(name: String?) {
        creditTextView.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
        creditTextView.text = name
    }

    private fun hideCredit() {
        // Still show a hidden placeholder view to ensure enough space for the divider and
        // credit textView is taken.
        creditTextView.visibility = View.INVISIBLE
        divider.visibility = View.INVISIBLE
    }

    /**
     * Picasso holds Targets weakly, so the target is kept in a field to live as long as the
     * holder.
     */
    private val imageTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            // The ratio comes from the decoded bitmap, for example 800x600 gives 1.33.
            // requestLayout makes the view measure again with the new ratio.
            image.setAspectRatio(bitmap.width / (1f * bitmap.height))
            image.requestLayout()
            image.setImageBitmap(bitmap)
        }

        // A failed load is ignored, and the view keeps whatever it showed before.
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    @OnClick
    fun onImageClick() {
        if (!::content.isInitialized) return
        val composition = CompositionModel(
            count = 1,
            images = listOf(content)
        ).apply {
            // Only an empty title falls back to the article title. A null title stays null.
            title = if (content.title?.isEmpty() == true) {
                articleTitle
            } else {
                content.title
            }
        }
        navigationPresenter.goToFullPhotoScreen(
            null,
            0,
            composition
        )
    }
}
