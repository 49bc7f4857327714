package deviceinfo

import android.os.Build
import java.util.Locale

object DeviceModelNameProvider {
    fun getDeviceName(): String {
        return buildDeviceName()
    }

    private fun buildDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        // Prefix the model with the manufacturer unless it already starts with it
        if (!model.startsWith(manufacturer)) {
            model = "$manufacturer $model"
        }
        if (model.isNotEmpty()) {
            model = model[0].toString().uppercase(Locale.ROOT) + model.substring(1)
        }
        return model
    }
}
