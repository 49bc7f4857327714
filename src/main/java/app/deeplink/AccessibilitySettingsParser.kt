/*
 * Turns a deep link whose host is accessibilitySettings, in any case, into the Dismiss arguments
 * for the accessibility settings navigator. The scheme, path and query play no part, and any other
 * host yields null.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.AccessibilitySettingsNavigator

@JvmSuppressWildcards
class AccessibilitySettingsParser (accessibilitySettingsNavigator: AccessibilitySettingsNavigator) : DeepLinkParser<ActivityArguments.Dismiss, AccessibilitySettingsNavigator>(
        accessibilitySettingsNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Dismiss? {
        // A link without a host compares unequal here, so it falls through to the null return.
        if (ACCESSIBILITY_SETTINGS_HOST.equals(deepLink.host, ignoreCase = true)) {
            return ActivityArguments.Dismiss
        }
        return null
    }

    companion object {
        private const val ACCESSIBILITY_SETTINGS_HOST = "accessibilitySettings"
    }
}
