/*
 * Binds one commerce item to an image row: it picks an image entry, loads it from a URL or from a
 * local resource, sets the vertical margins from dp values, and shows a scrim only over URL-loaded
 * images. bind is the only public entry point and runs the private helpers in that order.
 */
package com.evtetec.commerce.screen.view.items

import android.annotation.SuppressLint
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.R
import com.evtetec.commerce.screen.view.CommerceItem
import com.evtetec.extensions.setVisible
import com.evtetec.log.Logs
import com.evtetec.mvi.view.helper.activity.ActivityHelper
import com.evtetec.ui.widgets.unison.loadImage

class ImageViewHolder(itemView: View, private val activityHelper: ActivityHelper) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * A wide_screen configuration with at least two images picks the second entry, otherwise the
     * first; e.g. three images on a wide screen yield images[1]. A null list yields null.
     */
    private fun selectImageEntry(images: List<CommerceItem.Image>?): CommerceItem.Image? {
        return if (images != null
            && images.size > 1
            && itemView.context.resources.getBoolean(R.bool.wide_screen)) {
            images[1]
        } else {
            images?.first()
        }
    }

    private fun applyImageMargins(imageView: ImageView, commerceItem: CommerceItem) {
        val topDp = commerceItem.topMargin
        // Converts dp to pixels using the display density; e.g. 5dp at density 1.5 gives 7.5,
        // which toInt later truncates to 7.
        val topPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, itemView.resources.displayMetrics)
        val bottomDp = commerceItem.bottomMargin
        val bottomPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDp, itemView.resources.displayMetrics)

        // Requires the image to sit in a ConstraintLayout; left and right margins are reset to
        // zero.
        val params = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(0, topPx.toInt(), 0, bottomPx.toInt())
        }
        imageView.layoutParams = params
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bind(commerceItem: CommerceItem) {
        val imageView = itemView.findViewById<ImageView>(R.id.commerce_image)
        val imageViewScrim = itemView.findViewById<ImageView>(R.id.commerce_image_scrim)

        val imageEntry = selectImageEntry(commerceItem.images)
        if (imageEntry?.url != null) {
            // Tablets use altUrl when it is non-null, else url; a null throwable passed to the
            // failure callback is replaced by a RuntimeException before logging.
            loadImage(
                imageView,
                if (activityHelper.isTablet()) imageEntry.altUrl ?: imageEntry.url else imageEntry.url,
                imageEntry.title,
                {
                    Logs.logger.error(
                        it ?: RuntimeException(),
                        "Failed to load $commerceItem"
                    )
                },
                R.drawable.card_fallback_image
            )
        } else {
            // Without a URL, a non-null imageResource is shown instead.
            commerceItem.imageResource?.let(imageView::setImageResource)
        }
        applyImageMargins(imageView, commerceItem)

        // The scrim background is set only above API 23.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageViewScrim?.background = imageViewScrim?.context?.getDrawable(R.drawable.commerce_scrim)
        }

        // The scrim is visible exactly when the URL branch above was taken.
        imageViewScrim?.setVisible(imageEntry?.url != null)
    }
}
