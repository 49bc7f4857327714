package inflater

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

/**
 * Inflates layouts off the main thread; the callback gets the view, the layout id and the parent
 * on the main thread.
 */
class AsyncInflater(context: Context) {

    private val inflater = AsyncLayoutInflater(context)

    fun inflate(
        @LayoutRes resid: Int,
        parent: ViewGroup?,
        callback: (view: View, resid: Int, parent: ViewGroup?) -> Unit
    ) {
        inflater.inflate(resid, parent) { view, layoutId, viewParent -> callback(view, layoutId, viewParent) }
    }
}
