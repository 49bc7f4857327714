/*
 * Supplies the search host's result, view-state and side-effect factories, then gets an
 * activity-scoped SearchHostViewModel through ViewModelProvider. The factories and default state
 * are passed as Providers, so they are resolved only when the lambda actually constructs a view
 * model.
 */
package com.evtetec.cuento.entity.search.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import common.TelemetryTracker
import app.fragment.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider
import searchhost.SearchHostResultFactory
import searchhost.SearchHostSideEffectFactory
import searchhost.SearchHostViewModel
import searchhost.SearchHostViewState
import searchhost.SearchHostViewStateFactory

/**
 * This module provides the components required to support the [SearchHostViewModel].
 */
class SearchHostViewModelModule {

    /**
     * Each of the three factory providers returns a new instance per call, and this module caches
     * none of them.
     */
    fun provideResult(): SearchHostResultFactory {
        return SearchHostResultFactory()
    }

    fun provideViewState(): SearchHostViewStateFactory {
        return SearchHostViewStateFactory()
    }

    fun provideSideEffect(): SearchHostSideEffectFactory {
        return SearchHostSideEffectFactory()
    }

    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<SearchHostResultFactory>,
        viewStateFactory: Provider<SearchHostViewStateFactory>,
        sideEffectFactory: Provider<SearchHostSideEffectFactory>,
        defaultViewState: Provider<SearchHostViewState>,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: TelemetryTracker
    ): SearchHostViewModel {
        // ViewModelProvider keeps instances in the activity's ViewModelStore, so an existing
        // SearchHostViewModel is returned across configuration changes and the lambda runs only
        // when none is stored.
        return ViewModelProvider(
            activity,
            ViewModelFactoryBuilder()
                .addProvider(SearchHostViewModel::class.java) {
                    // The shared exception handler is wrapped so every error it reports is tagged
                    // with the view model's class name.
                    SearchHostViewModel(
                        resultFactory.get(),
                        viewStateFactory.get(),
                        sideEffectFactory.get(),
                        defaultViewState.get(),
                        { throwable ->
                            exceptionHandler(SearchHostViewModel::class.java.name, throwable)
                        },
                        breadCrumber
                    )
                }
                .build()
        )[SearchHostViewModel::class.java]
    }
}
