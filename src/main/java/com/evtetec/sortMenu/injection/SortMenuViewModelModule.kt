/*
 * Creates the sort menu view model and its helpers: an action processor holding the courier, a
 * side effect factory and a view state factory. provideViewModel registers a provider lambda for
 * SortMenuViewModel with a factory builder. It then asks a ViewModelProvider scoped to the
 * fragment for that class, so the lambda is only needed when the fragment's store has no such
 * model yet.
 */
package com.evtetec.sortMenu.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.sortmenu2.SortMenuActionProcessor
import app.sortmenu2.SortMenuSideEffectFactory
import app.sortmenu2.SortMenuViewModel
import app.sortmenu2.SortMenuViewState
import app.sortmenu2.SortMenuViewStateFactory
import com.evtetec.courier.SendingCourier

class SortMenuViewModelModule {

    fun provideResultFactory(courier: SendingCourier): SortMenuActionProcessor {
        return SortMenuActionProcessor(courier)
    }

    fun provideSideEffectFactory(): SortMenuSideEffectFactory {
        return SortMenuSideEffectFactory()
    }

    fun provideViewModel(
        fragment: Fragment,
        resultFactory: SortMenuActionProcessor,
        viewStateFactory: SortMenuViewStateFactory,
        sideEffectFactory: SortMenuSideEffectFactory,
        defaultViewState: SortMenuViewState,
        exceptionHandler: (tag: String, e: Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): SortMenuViewModel {
        val factory = ViewModelFactoryBuilder()
            .addProvider(SortMenuViewModel::class.java) {
                SortMenuViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    { e -> exceptionHandler(SortMenuViewModel::class.java.name, e) },
                    breadCrumber
                )

            }
            .build()
        // If the fragment's store already holds a SortMenuViewModel, that instance is returned and
        // the arguments passed in this call go unused.
        return ViewModelProvider(fragment, factory)
            .get(SortMenuViewModel::class.java)
    }

    fun provideViewStateFactory(): SortMenuViewStateFactory = SortMenuViewStateFactory()
}
