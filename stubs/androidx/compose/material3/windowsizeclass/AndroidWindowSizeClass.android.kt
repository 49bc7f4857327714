// Stand-in for androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
// (material3-window-size-class is served only as 1.5.0-alpha, not beside material3 1.2.1).
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * The size class of the activity's window, read again whenever the configuration changes. The
 * width is that of the whole window on API 30 and up, and the configuration's screen width below.
 */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        with(density) { activity.windowManager.currentWindowMetrics.bounds.width().toDp() }
    } else {
        configuration.screenWidthDp.dp
    }
    return WindowSizeClass.calculateFromWidth(width)
}
