package settings

import com.evtetec.mvi.MviIntent

/**
 * Represents actions that a user can initiate.
 */
sealed class SettingsIntent : MviIntent {

    /**
     * Intent to handle the menu button press and dimiss the activity.
     */
    object DismissIntent : SettingsIntent()

    /**
     * Intent to refresh the settings items in the UI.
     */
    object RefreshIntent : SettingsIntent()

    /**
     * Intent to load the given settings pageId.
     */
    data class LoadPage(val pageId: String) : SettingsIntent()

    /**
     * Intent to handle the back press to pop the settings activity back stack.
     */
    object BackIntent : SettingsIntent()
}
