/*
 * Builds the screen's view model from several parts: a result factory backed by the courier and
 * browse landing source, new view-state and side-effect factories, the default view state and an
 * exception handler. The instance is scoped to the fragment.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.browse.BrowseLandingSource
import com.evtetec.courier.SendingCourier
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingResultFactory
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingSideEffectFactory
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewModel
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewStateFactory
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder

internal class BrowseLandingViewModelModule {

    fun provideBrowseLandingResultFactory(
        courier: SendingCourier,
        browseLandingRepository: BrowseLandingSource
    ) : BrowseLandingResultFactory {
        return BrowseLandingResultFactory(courier, browseLandingRepository)
    }

    fun provideSideEffectFactory(): BrowseLandingSideEffectFactory {
        return BrowseLandingSideEffectFactory()
    }

    fun provideViewModel(
        fragment: Fragment,
        resultFactory: BrowseLandingResultFactory,
        viewStateFactory: BrowseLandingViewStateFactory,
        sideEffectFactory: BrowseLandingSideEffectFactory,
        defaultViewState: BrowseLandingViewState,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener
    ) : BrowseLandingViewModel {
        // The lambda is only a recipe. The view model is constructed only when ViewModelProvider
        // finds none stored for this fragment. On later calls the stored instance is kept, and the
        // arguments passed here go unused.
        val provider = {
            BrowseLandingViewModel(
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                { throwable ->
                    exceptionHandler(BrowseLandingViewModel::class.java.name, throwable)
                },
                breadCrumber)
        }
        val factory = ViewModelFactoryBuilder().addProvider(BrowseLandingViewModel::class.java, provider).build()
        // Scoped to the fragment's ViewModelStore, so the same instance survives configuration
        // changes and is cleared once the fragment is finally destroyed.
        return ViewModelProvider(fragment, factory).get(BrowseLandingViewModel::class.java)
    }

    fun provideViewStateFactory() : BrowseLandingViewStateFactory {
        return BrowseLandingViewStateFactory()
    }
}
