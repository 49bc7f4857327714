/*
 * Loads images into ImageView with Picasso, picks thumbnails from asset and video models, and
 * tints drawables.
 */
package com.torsarex.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.torsarex.model.feed.AssetsModel
import com.torsarex.model.image.ImageModel
import com.torsarex.model.video.VideoModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * fit() waits until the view is measured and resizes the image to its bounds; centerCrop then
 * fills those bounds and trims the overflow.
 */
fun ImageView.centerCropImage(imageUrl: String) {
    Picasso
            .get()
            .load(imageUrl)
            .fit()
            .centerCrop()
            .into(this)
}

/**
 * Same load, with the callback told of success or error.
 */
fun ImageView.centerCropImage(imageUrl: String, callback: Callback) {
    Picasso
            .get()
            .load(imageUrl)
            .fit()
            .centerCrop()
            .into(this, callback)
}

/**
 * Scales so the whole image fits inside the view bounds, leaving empty space rather than cropping.
 */
fun ImageView.centerInside(uri: String) {
    Picasso.get()
            .load(uri)
            .fit()
            .centerInside()
            .into(this)
}

/**
 * Images take precedence; the first video's thumbnail is used only when images is null or empty.
 */
fun AssetsModel.getAssetsImage(): ImageModel? {
    return images?.firstOrNull()
            ?: videos?.firstOrNull()?.thumbnail
}

fun getThumbnailUri(assets: AssetsModel): String? {
    return assets.getAssetsImage()?.uri
}

fun VideoModel.getThumbnailUri(): String? {
    return thumbnail?.uri
}

/**
 * Null-tolerant variant: a null model, no image and no video thumbnail all give null.
 */
fun getThumbnailUriOrNull(model: AssetsModel?): String? = model?.getAssetsImage()?.uri

fun Drawable.tintDrawable(context: Context, @ColorRes colorResId: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this)
    // The tint goes on the wrapped drawable, which may be a different object, so callers must use
    // the returned value.
    DrawableCompat.setTintList(wrappedDrawable, ContextCompat.getColorStateList(context, colorResId))
    return wrappedDrawable
}
