/*
 * Shows a video thumbnail and title for an article block and opens the video screen on tap. When
 * the thumbnail carries a positive width and height, the image view's aspect ratio is set from
 * them directly. Otherwise Picasso loads the bitmap into imageTarget, whose callback sets the
 * ratio from the bitmap and then shows the image. A tap reports the layout position to
 * OnVideoClickListener before navigating.
 */
package com.torsarex.ui.view.article

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.torsarex.R
import com.torsarex.model.article.ArticleBodyVideoModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.ui.screen.video.VideoRequest
import com.torsarex.ui.view.image.OverlayImageView
import com.torsarex.ui.view.nav.NavigationPresenter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ArticleVideoContentHolder(itemView: View, val navPresenter: NavigationPresenter,
                                private var onVideoClickListener: OnVideoClickListener)
    : ArticleContentHolder<ArticleBodyVideoModel>(itemView) {
    @BindView(R.id.divider) lateinit var divider: View
    @BindView(R.id.feed_title) lateinit var videoTitleTextView: TextView
    @BindView(R.id.main_image) lateinit var videoImageView: OverlayImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(article: ArticleModel, content: ArticleBodyVideoModel) {
        // Replaced on every bind so the click captures the content currently bound.
        itemView.setOnClickListener {
            // tell the listener which item was clicked before opening the video
            onVideoClickListener.onVideoClick(layoutPosition)
            navPresenter.goToVideoScreen(VideoRequest(content))
        }

        videoTitleTextView.text = content.video?.title
        videoTitleTextView.setLineSpacing(1f, 1.2f)

        val image = content.video?.thumbnail
        videoImageView.maxHeight = maxHeight
        val width = image?.width
        val height = image?.height
        if (width != null && width > 0 && height != null && height > 0) {
            // Multiplying by 1.0f forces float division: 1280 by 720 gives about 1.78 instead of
            // the integer 1.
            val aspectRatio = width / (height * 1.0f)
            // Cancels any pending bitmap load from an earlier bind so its callback cannot
            // overwrite this image's ratio.
            Picasso.get().cancelRequest(imageTarget)
            videoImageView.setAspectRatio(aspectRatio)
            videoImageView.setImage(image)
        } else {
            // dimensions unknown: load the bitmap to get its aspect ratio
            Picasso.get().load(image?.uri).into(imageTarget)
        }

        itemView.redrawHeroMargins()
        videoTitleTextView.redrawHeroContentMargins()
        divider.redrawHeroContentMargins()
    }

    /**
     * Kept in a field because Picasso holds targets weakly, so a local object could be collected
     * before the load finishes. Failure and prepare callbacks leave the view as it is.
     */
    private val imageTarget = object : Target {
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            // noop
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            // noop
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            videoImageView.apply {
                val aspectRatio = bitmap.width / (bitmap.height * 1.0f)
                setAspectRatio(aspectRatio)
                // A layout pass is requested so the new ratio takes effect.
                requestLayout()
                setImageBitmap(bitmap)
            }
        }
    }

    interface OnVideoClickListener {
        fun onVideoClick(position: Int)
    }
}
