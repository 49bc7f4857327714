package viewport

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Works out the [ViewportType] of an activity's window from its current width.
 */
class ViewportTypeResolver(private val activity: Activity) {

    /** Read again on each access, so it follows rotation and resizing. */
    val viewportType: ViewportType
        get() = ViewportType.fromWidth(activity.resources.configuration.screenWidthDp)
}

/**
 * Resolves the viewport of an activity outside composition.
 */
object ViewportResolver {
    fun resolve(activity: Activity): ViewportTypeResolver = ViewportTypeResolver(activity)
}

/**
 * One resolver per activity, kept across recompositions.
 */
@Composable
fun rememberViewportTypeResolver(activity: Activity): ViewportTypeResolver =
    remember(activity) { ViewportTypeResolver(activity) }
