package com.evtetec.activity.home.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.belvivia.BelviVia
import app.tabs.Tab
import app.tabs.TabIcon
import com.evtetec.activity.home.view.HomeIntent
import com.evtetec.activity.home.view.PopupView
import com.evtetec.courier.NoOpCourier
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telemetry.HomeContextBuilder

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val tabs = listOf("Home", "Browse", "Magazine", "Library").map { Tab(it, TabIcon.ResourceTabIcon(0), { Fragment() }) }
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("home", Context.MODE_PRIVATE)
    private val results = HomeResultFactory(object : BelviVia { override fun getDecisions() = Single.just(tabs) }, NoOpCourier, preferences)
    private val reducer = HomeViewStateFactory(HomeContextBuilder())

    private fun initialize(tabName: String?) =
        results.process(HomeIntent.Initialize(tabName, PopupView())).blockingFirst() as HomeResult.Initialize

    @Test
    fun theStartLocationPicksTheTabIgnoringCaseElseTheFirst() {
        assertEquals(3, initialize("library").tabIndex)
        assertEquals(0, initialize("nowhere").tabIndex)
        assertEquals(0, initialize(null).tabIndex)
    }

    @Test
    fun aLinkSelectsItsTabAndResetGoesBackToTheFirst() {
        var state = reducer.reduce(HomeViewState(selectedTabIndex = 0), initialize("magazine"))
        assertEquals(2, state.selectedTabIndex)
        state = reducer.reduce(state, HomeResult.DeepLink("BROWSE"))
        assertEquals(1, state.selectedTabIndex)
        state = reducer.reduce(state, HomeResult.DeepLink("elsewhere"))
        assertEquals(1, state.selectedTabIndex)
        assertEquals(0, reducer.reduce(state, HomeResult.Reset).selectedTabIndex)
    }

    @Test
    fun thePopupIsOfferedOnlyUntilItHasBeenShown() {
        assertNotNull(initialize(null).popupView)
        results.process(HomeIntent.ShowPopup).blockingFirst()
        assertNull(initialize(null).popupView)
    }
}
