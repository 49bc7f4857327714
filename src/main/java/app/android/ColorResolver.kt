/*
 * Turns theme attributes and color resource IDs into packed color ints using the wrapped context,
 * so a subclass given a themed context resolves attributes against that theme.
 */
package app.android

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

open class ColorResolver(
    private val context: Context
) {
    @ColorInt
    fun colorFromAttr(
        @AttrRes color: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        // The typed value is filled in place, and only its resourceId is then handed to getColor
        // for lookup.
        context.theme.resolveAttribute(color, typedValue, resolveRefs)
        return getColor(typedValue.resourceId)
    }

    @ColorInt
    fun getColor(
        @ColorRes colorRes: Int
    ): Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
