/*
 * Builds the search view model and the factories it depends on. The result factory gets an item
 * count, the search service and the courier. The view model comes from a ViewModelProvider scoped
 * to SearchActivity, so the factory closure runs only when the activity's store has no
 * SearchViewModel yet.
 */
package com.evtetec.search.libsearch.search.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.SendingCourier
import com.evtetec.search.libsearch.search.SearchActivity
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory
import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel
import com.evtetec.search.libsearch.search.viewModel.SearchViewStateFactory
import app.search2.SearchService
import app.fragment.viewmodel.BreadcrumbListener
import app.fragment.viewmodel.ViewModelFactoryBuilder

class SearchViewModelModule {
    fun provideSearchResultFactory(paginationRequestItemCount: Int, searchRepository: SearchService, courier: SendingCourier): SearchResultFactory {
        return SearchResultFactory(paginationRequestItemCount, searchRepository, courier)
    }

    fun provideSideEffectFactory(): SearchSideEffectFactory {
        return SearchSideEffectFactory()
    }

    fun provideViewModel(
        activity: SearchActivity,
        resultFactory: SearchResultFactory,
        viewStateFactory: SearchViewStateFactory,
        sideEffectFactory: SearchSideEffectFactory,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadcrumbListener): SearchViewModel {
        // ViewModelProvider keeps one instance per class in the activity's store. On later calls,
        // for example after a configuration change, it returns the stored SearchViewModel and
        // ignores the factories passed in.
        return ViewModelProvider(activity, ViewModelFactoryBuilder()
            .addProvider(SearchViewModel::class.java) {
                SearchViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    { throwable -> exceptionHandler(SearchViewModel::class.java.name, throwable) },
                    breadCrumber)
            }.build())
            .get(SearchViewModel::class.java)
    }

    fun provideViewStateFactory(): SearchViewStateFactory {
        return SearchViewStateFactory()
    }
}
