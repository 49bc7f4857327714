package com.evtetec.extensions

import android.app.AppOpsManager
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes

/**
 * Get a theme attribute as specified by [attr].
 *
 * @see [android.util.TypedValue.resolveAttribute]
 */
fun Context.resolveThemeAttribute(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs follows references, so data holds the final value, for example a packed color
    // int.
    theme.resolveAttribute(attr, /* outValue= */ typedValue, /* resolveRefs= */ true)
    return typedValue.data
}

/**
 * Get a float resource as specified by [id] on this context.
 */
fun Context.getFloatResource(@DimenRes id: Int): Float {
    val typedValue = TypedValue()
    // References are resolved before reading, and the value is read as a float.
    resources.getValue(id, typedValue, true)
    return typedValue.float
}

/**
 * Get handle for app operations manager on this context.
 */
val Context.appOpsManager: AppOpsManager?
    get() {
        // This is null when the service is unavailable or of an unexpected type.
        return getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager?
    }

/**
 * Is night mode enabled on this context
 */
fun Context.isDarkMode(): Boolean {
    // Falls back to false when resources or configuration are null.
    return resources?.configuration?.darkModeEnabled ?: false
}
