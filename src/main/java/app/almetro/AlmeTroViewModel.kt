/*
 * Binds the AndroidMviViewModel base to the AlmeTro intent, action and view state types, and hands
 * every constructor argument to it unchanged without adding logic.
 */
package app.almetro

import app.fragment.viewmodel.BreadcrumbListener
import app.magazine.state.AlmeTroAction
import app.magazine.state.AlmeTroViewState
import com.evtetec.libmagazinedetails.view.AlmeTroAction as AlmeTroIntent
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroEffectFactory
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroReducer
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroResultFactory
import com.evtetec.mvi.AndroidMviViewModel

/**
 * The base receives the default view state before the effect factory, unlike this constructor's
 * order. The intent type is the library's AlmeTroAction, renamed AlmeTroIntent to keep it apart
 * from the app's AlmeTroAction.
 */
class AlmeTroViewModel constructor(

    almeTroResultFactory: AlmeTroResultFactory,
    almeTroViewStateFactory: AlmeTroReducer,
    almeTroSideEffectFactory: AlmeTroEffectFactory,
    almeTroDefaultViewState: AlmeTroViewState,
    almeTroExceptionHandler: (Throwable) -> Unit,
    almeTroBreadCrumber : BreadcrumbListener
):
    AndroidMviViewModel<AlmeTroIntent, AlmeTroAction, AlmeTroViewState>(
        almeTroResultFactory,
        almeTroViewStateFactory,
        almeTroDefaultViewState,
        almeTroSideEffectFactory,
    almeTroExceptionHandler,
        almeTroBreadCrumber
        )
