/*
 * Snapshots device facts in one object: the secondary constructor reads the model name, SDK level,
 * release string, tablet flag and screen size when the object is created, and only the tablet flag
 * is exposed.
 */
package deviceinfo

import android.content.res.Resources
import android.os.Build
import com.evtetec.extensions.getScreenDimens

class DeviceInfo private constructor(
    private val name: String,
    private val operatingSystemVersion: Int,
    private val releaseName: String,
    private val tablet: Boolean,
    private val screenDimens: ScreenDimens
) {
    constructor(
        resources: Resources
    ) : this(
        name = DeviceNameProvider.getDeviceName(),
        operatingSystemVersion = Build.VERSION.SDK_INT,
        releaseName = Build.VERSION.RELEASE,
        tablet = resources.getBoolean(R.bool.is_tablet),
        screenDimens = resources.getScreenDimens(),
    )

    fun isTablet() = tablet
}
