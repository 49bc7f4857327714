/*
 * Loads an image URL into an ImageView with Glide, with optional rounded corners and success and
 * failure callbacks. A blank URL goes straight to onFailure. Any other URL gets automatic disk
 * caching, a rounding transform, and a listener that forwards Glide's results to the callbacks.
 */
package com.melrolio.ui.widgets.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

/**
 * Because its parameter is Any?, this one no-op fits both callback types of loadImage as a
 * default.
 */
val NO_OP_ANY: (Any?) -> Unit = {}

private fun RequestOptions.applyRoundedCorners(radius: Int): RequestOptions =
    if (radius > 0) {
        this.apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
    } else {
        this
    }

private fun createRequestListener(
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
): RequestListener<Drawable> = object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        onFailure.invoke(e)
        // Returning false leaves Glide's default handling in place, so the view still receives the
        // error or the resource.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onSuccess.invoke(resource)
        return false
    }
}

fun loadImage(
    imageUrl: String,
    radius: Float,
    view: ImageView,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY,
) {
    if (imageUrl.isBlank()) {
        onFailure.invoke(Exception("Invalid Image Url"))
        return
    }
    with(view.context) {
        // The application context keeps the request from being tied to the lifecycle of the screen
        // that holds the view.
        Glide
            .with(applicationContext)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .applyRoundedCorners(radius.roundToInt())
            )
            .listener(createRequestListener(onSuccess, onFailure))
            .into(view)
    }
}
