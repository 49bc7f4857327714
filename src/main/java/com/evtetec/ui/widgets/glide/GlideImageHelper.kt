package com.evtetec.ui.widgets.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.roundToInt

/**
 * One default fits both callbacks, since a function taking Any? accepts Drawable and Throwable?
 * arguments.
 */
internal val NO_OP_ANY = { ignore: Any? -> Unit }

/**
 * A helper function to use [Glide] to load an image into a [ImageView]. The function
 * provides callbacks on success and on failure.
 *
 * @param imageUrl A path to an image url.
 * @param blurRadius A radius for the transformation applied to the resource; nothing is applied
 * when it rounds to zero or less.
 * @param view An image view to load the resource into.
 * @param onSuccess A callback function to trigger when the resource loads successfully.
 * @param onFailure A callback function to trigger when the resource fails to load.
 */
internal fun loadImage(
    imageUrl: String,
    blurRadius: Float,
    view: ImageView,
    onSuccess: (Drawable) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
) {
    // A blank url never reaches Glide; the failure callback gets an exception instead.
    if (imageUrl.isNotBlank()) {
        // The application context ties the request to the app's lifetime, not to the view's
        // screen.
        Glide.with(view.context.applicationContext)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .applyBlur(
                        blurRadius.roundToInt()
                    )
            )
            .listener(
                createListener(
                    onSuccess,
                    onFailure
                )
            )
            .into(view)
    } else {
        onFailure(Exception("Invalid Image Url"))
    }
}

private fun createListener(
    onSuccess: (Drawable) -> Unit,
    onFailure: (Throwable?) -> Unit
): RequestListener<Drawable> {
    return object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess(resource)
            // Returning false lets Glide still put the resource into the target.
            return false
        }

        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // The exception may be null, so onFailure takes a nullable Throwable.
            onFailure(exception)
            // Returning false lets Glide still apply its error handling to the target.
            return false
        }
    }
}

/**
 * A blur radius of 0.4f rounds to 0, so the options are returned unchanged.
 */
private fun RequestOptions.applyBlur(radius: Int): RequestOptions {
    return when {
        radius > 0 -> apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
        else -> this
    }
}
