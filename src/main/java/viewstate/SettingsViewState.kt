package viewstate

import app.collections3.ElementList
import com.evtetec.mvi.ViewState

/**
 * State of the settings host: the ids of the pages it has opened, beginning with the root page.
 */
data class SettingsViewState(
    val elements: ElementList<String>
) : ViewState
