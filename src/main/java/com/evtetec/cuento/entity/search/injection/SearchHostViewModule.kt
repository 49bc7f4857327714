/*
 * Assembles the Compose-based SearchHostView from activity helpers, fragment navigation, the
 * relay, theming and the starting view state. The search-specific theme is read from
 * SearchHostDependencies rather than taken as its own parameter, and the shared exception handler
 * is narrowed to one tagged with the view's class name.
 */
package com.evtetec.cuento.entity.search.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.entity.search.view.SearchHostView
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.navigation.SearchFragmentFactory
import searchhost.SearchHostViewState
import system.SystemRelay

/**
 * This module provides the [SearchHostView] for the feature [SearchHost].
 */
class SearchHostViewModule {
    /**
     * Provides the [SearchHostView].
     */
    internal fun provideComposeView(
        activityHelper: ActivityHelper,
        supportFragmentManager: FragmentManager,
        searchFragmentFactory: SearchFragmentFactory,
        systemRelay: SystemRelay,
        applicationThemeConfiguration: ApplicationTheme,
        searchHostDependencies: SearchHostDependencies,
        initialViewState: SearchHostViewState,
        exceptionHandler: (String, Throwable) -> Unit
    ): SearchHostView {
        // RxJava's shared computation scheduler is passed to the view, and its errors are reported
        // under SearchHostView's class name.
        return SearchHostView(
            activityHelper,
            supportFragmentManager,
            searchFragmentFactory,
            systemRelay,
            applicationThemeConfiguration,
            searchHostDependencies.searchThemeConfiguration,
            io.reactivex.schedulers.Schedulers.computation(),
            initialViewState,
            { exception ->
                exceptionHandler(SearchHostView::class.java.name, exception)
            }
        )
    }
}
