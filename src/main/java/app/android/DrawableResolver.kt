/*
 * Loads drawables from the wrapped context, either by resource ID or by looking up a drawable name
 * in the app's own package.
 */
package app.android

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

open class DrawableResolver(
    private val context: Context
) {
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    @SuppressLint("DiscouragedApi")
    fun getDrawableByName(resourceName: String): Drawable? {
        // getIdentifier returns 0 when no such drawable exists, so takeIf turns that into null
        // instead of loading resource 0.
        return context.resources.getIdentifier(
            resourceName, "drawable", context.packageName
        ).takeIf { it > 0 }?.let { getDrawable(it) }
    }
}
