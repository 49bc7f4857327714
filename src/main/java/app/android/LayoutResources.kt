/*
 * Inflates layouts and reads dimension pixel sizes using the application and its resources.
 */
package app.android

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.LayoutRes

class LayoutResources(
    private val application: Application,
) {
    fun inflateLayout(
        @LayoutRes layoutId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The parent's context is preferred so its theme applies to the inflated views; with no
        // root the application context is used.
        val inflater = LayoutInflater.from(root?.context ?: this.application)
        // When root is null, attachToRoot has no effect and the inflated view itself is returned.
        return inflater.inflate(layoutId, root, attachToRoot)
    }

    @Dimension
    fun getDimensionPixelSize(@DimenRes dimenId: Int): Int =
        application.resources.getDimensionPixelSize(dimenId)
}
