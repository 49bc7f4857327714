/*
 * Provides the home view and its pager adapter. The pager adapter is built on the supplied
 * FragmentManager. HomeView takes only the configuration from HomeDependencies, together with the
 * back-press dispatcher, courier, activity helper, saved-state registry, and layout and drawable
 * helpers.
 */
package com.evtetec.activity.home.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.activity.home.view.HomePagerAdapter
import com.evtetec.activity.home.view.HomeView
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.eventdispatch.DispatchedEventNode
import com.evtetec.helper.activity.ActivityHelper
import app.event.BackPressed
import app.android.DrawableResolver
import app.android.LayoutResources

class HomeViewModule {

    fun provideHomeViewPagerAdapter(fragmentManager: FragmentManager): HomePagerAdapter {
        return HomePagerAdapter(fragmentManager)
    }

    @JvmSuppressWildcards
    fun provideHomeView(
        drawableHelper: DrawableResolver,
        pagerAdapter: HomePagerAdapter,
        backPressedDispatcher: DispatchedEventNode.SingleChild<BackPressed>,
        courier: SendingCourier,
        homeDependencies: HomeDependencies,
        activityHelper: ActivityHelper,
        layoutHelper: LayoutResources,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit
    ): HomeView {
        // The trailing lambda tags each error from the view with HomeView's class name before
        // handing it to the shared exception handler.
        return HomeView(
            drawableHelper,
            pagerAdapter,
            backPressedDispatcher,
            courier,
            homeDependencies.configuration,
            activityHelper,
            layoutHelper,
            savedStateRegistry
        ) { exceptionHandler(HomeView::class.java.name, it) }
    }
}
