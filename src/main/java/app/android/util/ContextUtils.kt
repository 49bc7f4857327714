/*
 * Walks a Context's wrapper chain through baseContext until it reaches an Activity, and throws
 * IllegalStateException if a non-wrapper context comes first.
 */
package app.android.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        when (context) {
            is Activity -> return context
            else -> context = context.baseContext
        }
    }
    throw IllegalStateException("findActivity() should be called in the context of an Activity")
}
