/*
 * Produces device context snapshots: the tablet flag and screen size are cached when the provider
 * is built, while language and orientation are read fresh on every createDeviceInformation call.
 */
package deviceinfo

import android.app.Application
import com.evtetec.extensions.getScreenDimens
import java.util.Locale

class DeviceInformationProvider(private val application: Application) {

   private val tablet = application.resources.getBoolean(R.bool.is_tablet)
    private val screenDimens: ScreenDimens = application.resources.getScreenDimens()

    fun createDeviceInformation(): DeviceInformationContext {
        val lang = Locale.getDefault().language
        val orientation = application.resources.configuration.orientation
        return DeviceInformationContext(
            tablet, lang, screenDimens, orientation
        )
    }
}
