/*
 * Shared base for image card binders. Subclasses supply the view binding and call bindImage, which
 * runs pickCrop and then setImage on their image view. setVerticalMargins handles spacing.
 * setImage loads the crop's URL, using the alternate dark URL in dark mode, and otherwise shows
 * the given drawable resource.
 */
package com.evtetec.commerce.prism.components.binder.image

import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.log.Logger2
import com.evtetec.ui.widgets.unison.loadImageWithRatio
import commerce.BoolRes
import commerce.DrawableRes
import app.card2.CardPresenter

/**
 * binder for a ImageComponent
 */
abstract class ImageComponentViewBinder<Type : ImageData>(
    private val activityHelper: ActivityHelper,
) : CardPresenter<Type> {

    protected abstract val binding: ViewBinding

    private val resources: Resources
        get() = binding.root.resources

    /**
     * Converts dp to pixels and truncates. Left and right margins are reset to 0. Views whose
     * params are not ConstraintLayout params are left untouched.
     */
    protected fun ImageView.setVerticalMargins(top: Float, bottom: Float) {
        val dpTop: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, this.resources.displayMetrics)
        val dpBottom: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, this.resources.displayMetrics)
        (this.layoutParams as? ConstraintLayout.LayoutParams)
            ?.also { layoutParams ->
                layoutParams.setMargins(0, dpTop.toInt(), 0, dpBottom.toInt())
                // Assigning the params back makes the view lay out again with the new margins.
                this.layoutParams = layoutParams
            }

    }

    /**
     * For example, three crops with use_alternate_crop true return the second crop. One crop, or a
     * false flag, returns the first. A null or empty list returns null.
     */
    protected fun pickCrop(crops: List<ImageData.CropData>?) =
        if ((crops?.size ?: 0) > 1 && resources.getBoolean(BoolRes.use_alternate_crop)) {
            crops?.get(1)
        } else {
            crops?.firstOrNull()
        }

    protected fun ImageView.setImage(crop: ImageData.CropData?, imageResource: Int?) {
        val url = crop?.imageUrl
        if (crop != null && url != null) {
             // The isDarkImage string replaces the URL only in dark mode and only when it is not
             // blank. Load errors are logged and show the placeholder drawable.
             val urlToLoad = crop.isDarkImage?.takeIf { activityHelper.isDarkMode && it.isNotBlank() } ?: url
            loadImageWithRatio(
                imageUrl = urlToLoad,
                ratioWidth = null,
                ratioHeight = null,
                ratio = crop.aspectRatio,
                onError = { Logger2.error().log(it ?: RuntimeException("Failed to load the crop [$crop]")) },
                errorResourceId = DrawableRes.image_placeholder,
            )
        } else if (imageResource != null) {
            // With neither a crop URL nor a resource, the view keeps whatever it showed before.
            setImageResource(imageResource)
        }
    }

    protected fun ImageView.bindImage(crops: List<ImageData.CropData>?, imageResource: Int?) {
        setImage(pickCrop(crops), imageResource)
    }
}
