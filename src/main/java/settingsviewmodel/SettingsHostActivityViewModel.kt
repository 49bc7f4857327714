package settingsviewmodel

import app.collections3.ElementList
import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.settings.viewmodel.hostactivity.HostActivityAction
import com.evtetec.settings.viewmodel.hostactivity.HostActivityEffectReducer
import com.evtetec.settings.viewmodel.hostactivity.HostActivityStateReducer
import com.evtetec.settings.viewmodel.hostactivity.SettingsHostActivityResultFactory
import settings.SettingsIntent
import viewstate.SettingsViewState

/**
 * The settings host's view model: intents go to the result factory, then to the reducers, starting
 * from an empty stack of pages.
 */
class SettingsHostActivityViewModel(
    resultFactory: SettingsHostActivityResultFactory,
    viewStateFactory: HostActivityStateReducer,
    sideEffectFactory: HostActivityEffectReducer,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<SettingsIntent, HostActivityAction, SettingsViewState>(
    resultFactory,
    viewStateFactory,
    SettingsViewState(ElementList(emptyList())),
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
