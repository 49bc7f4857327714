/*
 * Data class grouping user flags, locale, app name, build, version and profile, compared by value.
 */
package app.zalmelio

import com.evtetec.identity.oneid.OneIdProfile
import java.util.Locale

data class ApplicationTelxContext(
        val legacyUser: Boolean,
        val notificationsEnabled: Boolean,
        val locale: Locale,
        val appName: String,
        val appBuild: Int,
        val appVersion: String,
        val profile: OneIdProfile
)
