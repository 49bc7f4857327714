/*
 * Stores overflow menu toggles as booleans in a named PreferenceStore, and each one reads as false
 * when unset. Full page flags are kept separately for each option by appending the option id to
 * the key.
 */
package ui.prefs

import android.app.Application
import app.android.PreferenceStore

class OverflowMenuPreferences(application: Application) {

    private val preferences = PreferenceStore(application, "sharedPreferenceOverflowMenu")

    fun setDisplayCutouts(value: Boolean) = preferences.putBoolean(DISPLAY_CUTOUTS, value)
    fun getDisplayCutouts() = preferences.getBoolean(DISPLAY_CUTOUTS, false)

    /**
     * For optionId 3 the key is fullPage3, and for optionId -1 it is fullPage-1.
     */
    fun setFullPage(optionId: Int, value: Boolean) = preferences.putBoolean(FULL_PAGE + optionId,
            value)

    fun getFullPage(optionId: Int) = preferences.getBoolean(FULL_PAGE + optionId, false)

    fun setBradaRo(value: Boolean) = preferences.putBoolean(SMART_PANEL, value)
    fun getBradaRo() = preferences.getBoolean(SMART_PANEL, false)

    companion object {
        private const val FULL_PAGE = "fullPage"
        private const val SMART_PANEL = "bradaRo"
        private const val DISPLAY_CUTOUTS = "displayCutouts"
    }
}
