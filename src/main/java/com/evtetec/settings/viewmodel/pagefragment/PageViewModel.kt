/*
 * Wires the settings page's result factory, reducer and side-effect factory into the shared MVI
 * view model. Intents from the view package's PageAction become this package's PageAction results,
 * and those are reduced into PageViewState.
 */
package com.evtetec.settings.viewmodel.pagefragment

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.settings.view.pagefragment.PageAction as PageIntent

/**
 * The import alias PageIntent keeps the view-layer PageAction apart from the result class of the
 * same name here.
 */
class PageViewModel(
        resultFactory: SettingsPageFragmentResultFactory,
        viewStateFactory: PageFragmentReducer,
        sideEffectFactory: PageSideEffectFactory,
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
) :
    AndroidMviViewModel<PageIntent, PageAction, PageViewState>(
        resultFactory = resultFactory,
        viewStateFactory = viewStateFactory,
        defaultViewState = PageViewState(settingsData = emptyList()),
        sideEffectFactory = sideEffectFactory,
        exceptionHandler = exceptionHandler,
        breadCrumber = breadCrumber
    )
