/*
 * Builds the filter menu view model from a reducer, an intent processor and a side-effect factory,
 * each created fresh per injection. The view model is obtained through ViewModelProvider, so it is
 * scoped to the fragment.
 */
package com.evtetec.filterMenu.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder
import dagger.Module
import dagger.Provides
import filter.reducer.FilterMenuIntentProcessor
import filter.reducer.FilterMenuSideEffectFactory
import filter.reducer.FilterMenuViewModel
import filter.reducer.FilterMenuViewState
import filter.reducer.FilterReducer

@Module
class FilterMenuViewModelModule {

    @Provides
    fun provideViewStateFactory(): FilterReducer {
        return FilterReducer()
    }

    @Provides
    fun provideResultFactory(): FilterMenuIntentProcessor {
        return FilterMenuIntentProcessor()
    }

    @Provides
    fun provideSideEffectFactory(): FilterMenuSideEffectFactory {
        return FilterMenuSideEffectFactory()
    }

    @Provides
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: FilterMenuIntentProcessor,
        viewStateFactory: FilterReducer,
        sideEffectFactory: FilterMenuSideEffectFactory,
        defaultViewState: FilterMenuViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ): FilterMenuViewModel {
        // The provider lambda only runs when ViewModelProvider has no cached FilterMenuViewModel
        // for this fragment. Otherwise the existing instance is returned and the freshly provided
        // arguments go unused.
        val factory = ViewModelFactoryBuilder()
                .addProvider(FilterMenuViewModel::class.java) {
                    FilterMenuViewModel(resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, {
                        // Errors from the view model are reported under its own class name as the
                        // tag.
                        exceptionHandler(FilterMenuViewModel::class.java.name, it)
                    }, breadCrumber)
                }
                .build()
        // Keying on the fragment means the same view model instance is returned for as long as
        // that fragment's ViewModelStore lives.
        return ViewModelProvider(fragment, factory).get(FilterMenuViewModel::class.java)
    }
}
