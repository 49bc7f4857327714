/*
 * Decides how an image URL reaches an ImageView. URLs containing one of the listed image hosts
 * take the sized path: the view's width is turned into a w query value and the result goes to
 * UnisonGlideLoader. While the view is not yet laid out, a one-shot layout listener defers that
 * step. Other URLs, and blank ones, go through fallbackHandling or straight to UnisonGlideLoader
 * without sizing. The ratio helpers also set the ConstraintLayout dimension ratio, and they show
 * failures as a background resource that the next load clears again.
 */
package com.evtetec.ui.widgets.unison

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import app.bucket.BucketStrategy
import com.evtetec.log.Logger2
import com.evtetec.ui.widgets.glide.NO_OP_ANY

/**
 * Matched by substring against the whole URL string, not against a parsed host, so a listed name
 * anywhere in the URL selects the sized path.
 */
private val allowedHosts = setOf(
    "i.img-one-sandbox.example",
    "i.img-one-qa.example",
    "i.img-one.example",
    "i.img-two-sandbox.example",
    "i.img-two-qa.example",
    "i.img-two.example"
)

/**
 * A blank URL reports null to onFailure without touching the view. A URL without a listed host
 * loads unsized and uncropped. A listed one goes to loadUnisonImage, which checks the host again
 * and sizes it.
 */
fun ImageView.loadImage(
    url: String?,
    fallbackImage: Drawable? = null,
    onSuccess: (Drawable?) -> Unit = NO_OP_ANY,
    onFailure: (Throwable?) -> Unit = NO_OP_ANY
) {
    if (url.isNullOrBlank()) {
        onFailure(null)
        return
    }

    if (allowedHosts.none { url.contains(it) }) {
        UnisonGlideLoader.loadImage(
            url = url,
            view = this,
            onSuccess = onSuccess,
            onFailure = onFailure,
            fallbackImage = fallbackImage
        )
        return
    }

    this.loadUnisonImage(
        url = url,
        errorDrawable = null,
        drawable = fallbackImage,
        onSuccess = onSuccess,
        onFailure = onFailure
    )
}

/**
 * Clears both image and background, then shows the error as a background rather than as the image;
 * UnisonGlideLoader.loadImage resets that background on the next load. A blank URL also ends in
 * onFailure through fallbackHandling, so it shows errorResourceId too.
 */
fun ImageView.loadUnisonImage(
    url: String?,
    fallbackImage: Drawable? = null,
    @DrawableRes errorResourceId: Int
) {
    this.setImageResource(0)
    this.setBackgroundResource(0)

    this.loadUnisonImage(
        url = url,
        drawable = fallbackImage,
        onFailure = {
            this.setBackgroundResource(errorResourceId)
        }
    )
}

fun ImageView.loadImageWithAspectRatio(
    imageUrl: String,
    ratio: Float,
    onError: (Throwable?) -> Unit,
    errorResourceId: Int?
) {
    this.loadImageWithRatio(imageUrl, null, null, ratio, onError, errorResourceId)
}

/**
 * Requires ConstraintLayout params, otherwise require throws IllegalArgumentException before
 * anything loads. The first matching case wins: an explicit ratio, else a width and height pair,
 * else no preset ratio.
 */
fun ImageView.loadImageWithRatio(
    imageUrl: String?,
    ratioWidth: String?,
    ratioHeight: String?,
    ratio: Float?,
    onError: (Throwable?) -> Unit,
    errorResourceId: Int?
) {
    val layoutParams = this.layoutParams
    require(layoutParams is ConstraintLayout.LayoutParams)

    // Replaces the ratio with the drawable's intrinsic size, e.g. an 800 by 600 image gives
    // "800:600".
    val onSuccess: (Drawable?) -> Unit = { drawable ->
        layoutParams.dimensionRatio =
            "${drawable?.intrinsicWidth}:${drawable?.intrinsicHeight}"
    }

    when {
        // A fixed ratio such as 1.5f is written as "1.5" and stays, since no onSuccess is passed
        // here.
        ratio != null -> {
            layoutParams.dimensionRatio = ratio.toString()
            this.loadImage(
                url = imageUrl,
                onFailure = loadErrorResource(this, errorResourceId, onError)
            )
        }

        // E.g. "16" and "9" preset "16:9", so space is reserved while loading; onSuccess then
        // overwrites it with the image's own size.
        ratioWidth.isNullOrBlank().not() && ratioHeight.isNullOrBlank().not() -> {
            layoutParams.dimensionRatio = "$ratioWidth:$ratioHeight"
            this.loadImage(
                url = imageUrl,
                onSuccess = onSuccess,
                onFailure = loadErrorResource(this, errorResourceId, onError)
            )
        }

        else -> {
            // Bypasses the host check and sizing, so the ratio only comes from the loaded image. A
            // blank URL fails with the "Invalid Image Url" exception, which is passed on to
            // onError.
            UnisonGlideLoader.loadImage(
                url = imageUrl,
                view = this,
                onSuccess = onSuccess,
                onFailure = loadErrorResource(this, errorResourceId, onError)
            )
        }
    }
}

/**
 * Only the width and height branch or the unsized branch can be reached here, since ratio is
 * passed as null. A null on either side selects the unsized branch.
 */
fun ImageView.loadImageWithRatio(
    imageUrl: String?,
    ratioWidth: Int?,
    ratioHeight: Int?,
    onError: (Throwable?) -> Unit = {},
    errorResourceId: Int? = null
) {
    this.loadImageWithRatio(
        imageUrl,
        ratioWidth?.toString(),
        ratioHeight?.toString(),
        null,
        onError,
        errorResourceId
    )
}

/**
 * Loads Unison images sized to the view, waiting for layout when the view has not been laid out;
 * other URLs are handed to the fallback handling.
 */
fun ImageView.loadUnisonImage(
    url: String?,
    drawable: Drawable? = null,
    errorDrawable: Drawable? = null,
    centerCrop: Boolean = false,
    circleCrop: Boolean = false,
    onSuccess: (Drawable?) -> Unit = {},
    onFailure: (Throwable?) -> Unit = {}
) {
    // Check if URL is valid and from allowed hosts
    if (!url.isNullOrBlank() && allowedHosts.any { url.contains(it) }) {
        // Check if view is already laid out
        if (this.height != 0 || this.isLaidOut) {
            // View is ready, load immediately
            val parsedUrl = url.toUri()
            // A non-zero height or a finished layout counts as "laid out", but only the width feeds the size bucket.
            loadSizedUri(parsedUrl, drawable, centerCrop, circleCrop, onSuccess, onFailure)
        } else {
            // For Unison images, wait for layout
            val parsedUrl = url.toUri()
            // Each call made before layout adds its own listener, and each of them starts a load
            // on the first layout pass.
            this.addOnLayoutChangeListener(createLayoutListener(parsedUrl, drawable, centerCrop, circleCrop, onSuccess, onFailure))
        }
    } else {
        // Blank URL or not an allowed host
        fallbackHandling(url, drawable, errorDrawable, onFailure, centerCrop, circleCrop, onSuccess)
    }
}

/**
 * Removes itself on the first layout change, so the sized load starts once. If the view is never
 * laid out, nothing loads and no callback runs.
 */
private fun ImageView.createLayoutListener(
    parsedUrl: Uri,
    drawable: Drawable?,
    centerCrop: Boolean,
    circleCrop: Boolean,
    onSuccess: (Drawable?) -> Unit,
    onFailure: (Throwable?) -> Unit
): View.OnLayoutChangeListener {
    return object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            this@createLayoutListener.removeOnLayoutChangeListener(this)
            this@createLayoutListener.loadSizedUri(parsedUrl, drawable, centerCrop, circleCrop, onSuccess, onFailure)
        }
    }
}

private fun ImageView.loadSizedUri(
    parsedUrl: Uri,
    drawable: Drawable?,
    centerCrop: Boolean,
    circleCrop: Boolean,
    onSuccess: (Drawable?) -> Unit,
    onFailure: (Throwable?) -> Unit
) {
    // Falls back to the original URL when the sized one can't be built
    var uriToLoad = parsedUrl
    // The finally block starts the load on every path. It uses the sized URL when building it
    // succeeded, and the untouched URL after an IllegalStateException, which is only logged.
    try {
        // Add width parameter
        val width = widthBucketer.bucket(this.width)
        val params = UnisonImageParameters(
            width = width
        )
        // Any w already in the URL is replaced. A width of 0 is dropped instead, so the URL's own
        // w stays.
        val sizedUrl = parsedUrl.withQueryParameters(params.toQueryParameters())
        uriToLoad = sizedUrl
    } catch (e: IllegalStateException) {
        Logger2.error().log(e)
    } finally {
        UnisonGlideLoader.loadImage(
            url = uriToLoad.toString(),
            view = this,
            onSuccess = onSuccess,
            onFailure = onFailure,
            fallbackImage = drawable,
            centerCrop = centerCrop,
            circleCrop = circleCrop
        )
    }
}

/**
 * Candidate widths for w; widthBucketer maps the view's pixel width to the value that is sent.
 */
private val widthBuckets = listOf(10, 50, 100, 200, 500, 1080, 1620, 2160, 3240, 3840)
private val widthBucketer = BucketStrategy.CenterBucketer(widthBuckets)

/**
 * Size keys whose value "0" is dropped instead of sent, so a zero size never overrides a size
 * already in the URL.
 */
private val sizeQueryKeys = setOf(
    "w",
    "h"
)

/**
 * Rebuilds the query with the new values first. On "a.jpg?w=50&fmt=png" with {w=200} the keys
 * resolve to w then fmt, giving "?w=200&fmt=png". With {w=0} the entry is filtered out, leaving
 * w=50.
 */
fun Uri.withQueryParameters(parameterMap: Map<String, String>): Uri {
    val parameterMapToUse = parameterMap.filterNot { it.value == "0" && it.key in sizeQueryKeys }

    return buildUpon()
        .clearQuery()
        .apply {
            resolveParameters(parameterMapToUse)
                .forEach { appendQueryParameter(it.key, it.value) }
        }
        .build()
}

/**
 * Keys from the map come first, then those found only in the URL. A map value wins; otherwise the
 * URL's value is kept. getQueryParameter returns only the first value of a repeated key, so
 * repeats collapse into one.
 */
private fun Uri.resolveParameters(parameterMap: Map<String, String>): Map<String, String> {
    val distinctKeys = parameterMap.keys.plus(this.queryParameterNames).distinct()
    val resolvedParameters = distinctKeys.associateWith { key ->
        parameterMap[key] ?: getQueryParameter(key)
    }
    return resolvedParameters
}

/**
 * Handles blank URLs and those without a listed host. With an errorDrawable, failures show it
 * through Glide and the caller's onFailure is not called. Without one, onFailure gets null rather
 * than the Glide exception.
 */
private fun ImageView.fallbackHandling(
    url: String?,
    drawable: Drawable?,
    errorDrawable: Drawable?,
    onFailure: (Throwable?) -> Unit,
    centerCrop: Boolean = false,
    circleCrop: Boolean = false,
    onSuccess: (Drawable?) -> Unit = {}
) {
    // Show error drawable immediately if no URL
    if (url.isNullOrBlank() && errorDrawable != null) {
        UnisonGlideLoader.setDrawable(errorDrawable, this)
        return
    }

    // No URL and no error drawable
    if (url.isNullOrBlank()) {
        onFailure(null)
        return
    }

    // Try to load the URL
    UnisonGlideLoader.loadImage(
        url = url,
        view = this,
        onSuccess = onSuccess,
        onFailure = { _ ->
            if (errorDrawable != null) {
                UnisonGlideLoader.setDrawable(errorDrawable, this)
            } else {
                onFailure(null)
            }
        },
        fallbackImage = drawable,
        centerCrop = centerCrop,
        circleCrop = circleCrop
    )
}

/**
 * Builds the failure callback for the ratio helpers: the optional resource becomes the background,
 * then onError receives the original error.
 */
private fun loadErrorResource(
    imageView: ImageView,
    errorResourceId: Int?,
    onError: (Throwable?) -> Unit
) = { error: Throwable? ->
    errorResourceId?.let { imageView.setBackgroundResource(it) }
    onError(error)
}

/**
 * Shows the placeholder until the image at [imageUrl] has loaded; without an image it stays.
 */
fun ImageView.loadImageWithPlaceholder(imageUrl: String?, @DrawableRes placeholderId: Int) {
    setImageResource(placeholderId)
    // drawable is the view's own current drawable, the placeholder set above, so Glide keeps
    // showing it while loading. A blank URL returns before Glide is called and leaves the
    // placeholder in place.
    loadImage(url = imageUrl, fallbackImage = drawable)
}
