package settings

import android.content.Context
import android.content.Intent
import com.evtetec.settings.SettingsHostActivity

/**
 * Builds the intent that opens the settings screen at its first page.
 */
object SettingsIntentFactory {

    fun newIntent(context: Context): Intent = Intent(context, SettingsHostActivity::class.java)
}
