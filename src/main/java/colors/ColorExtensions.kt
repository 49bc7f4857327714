package colors

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The color of the resource, resolved against this view's context and theme.
 */
fun View.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
