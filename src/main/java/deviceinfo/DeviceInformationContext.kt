/*
 * Immutable device snapshot; the name and build defaults are evaluated again on every construction
 * that omits them.
 */
package deviceinfo

import android.os.Build

data class DeviceInformationContext(
    val tablet: Boolean,
    val deviceLanguage: String,
    val screenDimens: ScreenDimens,
    val deviceOrientation: Int,
    val name: String = DeviceModelNameProvider.getDeviceName(),
    val operatingSystemVersion: Int = Build.VERSION.SDK_INT,
    val releaseName: String = Build.VERSION.RELEASE,
)
