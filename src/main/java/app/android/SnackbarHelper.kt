package app.android

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper(
    private val stringHelper: StringResources
) {
    /**
     * Walks up the view tree until the activity content frame. Each CoordinatorLayout found
     * overwrites the last, so the outermost one below content is kept and wins over the frame.
     */
    private fun findSnackbarParent(startFromView: View): View {
        // This is never reassigned, so the final fallback is always startFromView.
        var rootView: View? = startFromView
        var nearestCoordinatorLayout: View? = null
        var nearestFrameLayoutContent: View? = null
        var tempView = rootView
        while (tempView != null) {
            if (tempView is CoordinatorLayout) {
                nearestCoordinatorLayout = tempView
            }

            // Check if the view is a FrameLayout with the id 'content' (the content FrameLayout that is
            // a parent to most Activity Views).
            if (tempView is FrameLayout) {
                if (android.R.id.content == tempView.id) {
                    nearestFrameLayoutContent = tempView
                    // Stopping here keeps views above the content frame out of consideration.
                    break
                }
            }
            val parent = tempView.parent
            // The topmost parent is not a View, which ends the walk.
            tempView = if (parent is View) {
                parent
            } else {
                null
            }
        }

        return when {
            // If we have a CoordinatorLayout for the Snackbar to walk up, use it
            nearestCoordinatorLayout != null -> nearestCoordinatorLayout
            // If we have a FrameLayout 'content' parent, use it
            nearestFrameLayoutContent != null -> nearestFrameLayoutContent
            // Otherwise use the root view
            else -> rootView ?: startFromView
        }
    }

    private fun showSnackbar(view: View, message: String, anchor: View?) {
        val snackbar = Snackbar.make(
            /* view = */ view,
            /* text = */ message,
            /* duration = */
            Snackbar.LENGTH_LONG
        )
        // An anchor places the Snackbar above that view instead of at the parent's bottom.
        anchor?.let { snackbar.setAnchorView(it) }
        snackbar.show()
    }

    /**
     * Resolves the string, then shows it exactly as showMessage does.
     */
    fun showStringResource(
        view: View,
        @StringRes stringId: Int,
        findSnackbarParent: Boolean = false,
        anchor: View? = null
    ) {
        val message = stringHelper.getString(stringId)
        showMessage(view, message, findSnackbarParent, anchor)
    }

    fun showMessage(
        view: View,
        message: String,
        findSnackbarParent: Boolean = false,
        anchor: View? = null
    ) {
        // Without the search, the given view is passed through unchanged. Snackbar.make still
        // looks upward for a suitable parent on its own.
        val parent = if (findSnackbarParent) {
            findSnackbarParent(view)
        } else {
            view
        }
        showSnackbar(parent, message, anchor)
    }
}
