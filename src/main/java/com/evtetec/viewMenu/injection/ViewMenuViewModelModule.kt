/*
 * Provides the view model and its helpers: an action processor bound to the courier, a view state
 * factory and a side effect factory. provideViewModel puts these into a factory and asks
 * ViewModelProvider for the fragment's ViewMenuViewModel.
 */
package com.evtetec.viewMenu.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import com.evtetec.courier.SendingCourier
import ui.viewmenu.ViewMenuActionProcessor
import ui.viewmenu.ViewMenuSideEffectFactory
import ui.viewmenu.ViewMenuViewModel
import ui.viewmenu.ViewMenuViewState
import ui.viewmenu.ViewMenuViewStateFactory

class ViewMenuViewModelModule {

    fun createResultFactory(courier: SendingCourier) = ViewMenuActionProcessor(courier)

    fun createViewStateFactory() = ViewMenuViewStateFactory()

    fun createSideEffectFactory() = ViewMenuSideEffectFactory()

    fun provideViewModel(
        fragment: Fragment,
        resultFactory: ViewMenuActionProcessor,
        viewStateFactory: ViewMenuViewStateFactory,
        sideEffectFactory: ViewMenuSideEffectFactory,
        defaultViewState: ViewMenuViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): ViewMenuViewModel {
        // The creation lambda runs only when the fragment's ViewModelStore holds no
        // ViewMenuViewModel yet. After recreation with the store kept, the existing instance is
        // returned, and the helpers passed to this call go unused.
        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(ViewMenuViewModel::class.java) {
                ViewMenuViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    exceptionHandler = { exceptionHandler.invoke(ViewMenuViewModel::class.java.name, it) },
                    breadCrumber = breadCrumber
                )
            }
            .build()
        return ViewModelProvider(fragment, viewModelFactory).get(ViewMenuViewModel::class.java)
    }
}
