/*
 * Reports whether the app may post notifications, either through the runtime permission check or
 * through the user's app-level notification setting.
 */
package app.android

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class NotificationPermissions(
    private val application: Application
) {
    fun hasNotificationPermission(): Boolean {
        // Below that level POST_NOTIFICATIONS is not a runtime permission, so it counts as granted
        // without calling checkSelfPermission.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU /* SDK int 33 */ ||
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
    }

    fun areNotificationsEnabled(): Boolean {
        // Reflects the user's notification toggle for the app, which is separate from the runtime
        // permission above.
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }
}
