/*
 * Wraps Glide so callers can load a URL or an in-memory drawable into an ImageView. loadImage
 * resets the view's background and rejects blank URLs before Glide is touched. It then builds
 * disk-cache and crop options and starts a request whose listener forwards the outcome to the
 * caller's callbacks, while Glide still puts the result into the view. setDrawable is the plain
 * path for a drawable that is already at hand.
 */
package com.evtetec.ui.widgets.unison

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evtetec.log.Logger2
import com.evtetec.ui.widgets.glide.NO_OP_ANY

object UnisonGlideLoader {

    /**
     * Adapts the two Kotlin callbacks to Glide's listener. A failed load passes on the
     * GlideException, which may be null.
     */
    private fun createRequestListener(
        onSuccess: (Drawable?) -> Unit,
        onFailure: (Throwable?) -> Unit
    ): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess.invoke(resource)
                return false // Let the target handle the result too
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFailure.invoke(e)
                return false // Let the target handle the failure too
            }
        }
    }

    /**
     * Going through Glide rather than setting the drawable directly makes the view a Glide target,
     * so a load still running for this view is replaced instead of landing later.
     */
    fun setDrawable(
        imageDrawable : Drawable,
        view: ImageView
    ){
        Glide.with(view.context)
            .load(imageDrawable)
            .into(view)
    }

    fun loadImage(
        url: String?,
        view: ImageView,
        onSuccess: (Drawable?) -> Unit = NO_OP_ANY,
        onFailure: (Throwable?) -> Unit = NO_OP_ANY,
        fallbackImage: Drawable? = null,
        centerCrop: Boolean = false,
        circleCrop: Boolean = false
    ) {
        // Passing ID_NULL, which is 0, as a colour makes the background transparent. This clears
        // any error background left by an earlier failed load before this one starts.
        view.setBackgroundColor(ResourcesCompat.ID_NULL)

        // A null or blank URL ends here with an Exception, so the view keeps whatever image it
        // already shows and Glide is never called.
        if (url.isNullOrBlank()) {
            onFailure(Exception("Invalid Image Url"))
            return
        }

        val cacheStrategy = DiskCacheStrategy.AUTOMATIC

        var requestOptions = RequestOptions()
            .diskCacheStrategy(cacheStrategy)

        // Both crops can be requested. They are applied to the same options in this order.
        if (centerCrop) {
            requestOptions = requestOptions.centerCrop()
        }

        if (circleCrop) {
            requestOptions = requestOptions.circleCrop()
        }

        // Glide.with throws IllegalArgumentException for a context whose activity is already
        // destroyed. That case is only logged, and neither callback runs.
        try {
            Glide.with(view.context)
                .load(url)
                .apply(requestOptions)
                .listener(createRequestListener(onSuccess, onFailure))
                .placeholder(fallbackImage)
                .into(view)
        } catch (e: IllegalArgumentException) {
            Logger2.error().log(
                e,
                "Problem with context when loading image"
            )
        }
    }
}
