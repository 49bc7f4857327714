package com.evtetec.search.libsearch.search.injection

import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentSourceFactory
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.MviRenderer
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.search.libsearch.search.router.SearchRouter
import com.evtetec.search.libsearch.search.view.ClickListener
import com.evtetec.search.libsearch.search.view.SearchIntent
import com.evtetec.search.libsearch.search.view.SearchQueryListener
import com.evtetec.search.libsearch.search.view.SearchView
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel
import com.evtetec.search.libsearch.search.viewModel.SearchViewState
import domain.entitlement.EntitlementSet
import app.event.ActivityResult
import app.event.EventBusSource
import app.event.Resume
import app.android.IntegerResources
import io.reactivex.Observable
import ui.card2.BrowseLandingDimens
import ui.card2.TabClickRelay

class SearchMviModule : AndroidMviModule<SearchIntent, SearchViewState, SearchView, SearchViewModel>(), IntentSourceFactory {
    fun provideSearchClearListener(): ClickListener {
        return ClickListener()
    }

    /**
     * Fixed context that ConstantContextCourier attaches to every event sent through this screen's
     * courier.
     */
    fun provideFeatureContext(): FeatureContext = FeatureContext(
        "search",
        "search",
        "not applicable",
        ""
    )

    fun provideCourier(parentCourier: SendingCourier, featureContext: FeatureContext): SendingCourier =
        ConstantContextCourier(parentCourier, featureContext)

    fun provideSearchQueryTextListener(): SearchQueryListener {
        return SearchQueryListener()
    }

    fun provideTabClickListener(): TabClickRelay {
        return TabClickRelay()
    }

    /**
     * The page size is read from an integer resource rather than hard-coded.
     */
    fun providePageSize(integerHelper: IntegerResources): Int {
        return integerHelper.getInteger(BrowseLandingDimens.searchPageSize)
    }

    // Only results for request code 4271 that came back with RESULT_OK (-1) become a search intent.
    fun provideActivityResultObservable(relay: EventBusSource): Observable<SearchIntent> {
        return relay.observe(ActivityResult::class.java)
            .filter { it.requestCode == 4271 }
            .flatMap {
                if (it.resultCode == -1) Observable.just<SearchIntent>(SearchIntent.ActivityResultOk) else Observable.empty<SearchIntent>()
            }
    }

    /**
     * The loading state maps to Retry and the empty state to Refresh, so changing either changes
     * which intent that state dispatches.
     */
    fun provideLoadingState(): SearchIntent {
        return SearchIntent.Retry
    }

    fun provideEmptyState(): SearchIntent {
        return SearchIntent.Refresh
    }

    /**
     * SearchRouter renders navigation and receives the entitlement set and the paywall navigator
     * for that.
     */
    fun provideRouter(
        deepLinkFactory: DeepLinkFactory,
        entitlementRepository: EntitlementSet<*>,
        paywallNavigator: PaywallActivityNavigator
    ): MviRenderer {
        return SearchRouter(deepLinkFactory, entitlementRepository, paywallNavigator)
    }

    /**
     * Streams every Resume posted on the bus, including the one SearchActivity sends from onPause.
     */
    fun provideScrollStateObservable(relay: EventBusSource): Observable<Resume> {
        return relay.observe(Resume::class.java)
    }
}
