package settings

import com.evtetec.settings.view.hostactivity.SettingsHostActivityView

/**
 * Key used to store the settings host activity saved state.
 */
val savedStateKey = SettingsHostActivityView::class.simpleName + ".savedState"
