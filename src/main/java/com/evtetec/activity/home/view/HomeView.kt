/*
 * Drives the home screen's bottom navigation and tab pager as an MVI view. Each render shows or
 * hides the settings button, builds the tabs once and brings the checked menu item in line with
 * the state's selected index. It also shows a tab popup once layout is done. User input flows back
 * as intents: settings button clicks become Back, user tab selection becomes Select, and popup
 * dismissal becomes ShowPopup. Selection and reselection also post tab events through the courier.
 * Menu item ids equal tab list positions, so an item id doubles as an index into the pager
 * adapter's tabs.
 */
package com.evtetec.activity.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistry
import app.android.DrawableResolver
import app.android.LayoutResources
import app.event.BackPressed
import app.event.Destroy
import app.event.EventFilterProvider
import app.event.EventNodeProvider
import app.event.Pause
import app.tabs.TabIcon
import app.tabs.TabItem
import com.evtetec.activity.databinding.ActivityHomeBinding
import com.evtetec.activity.home.viewmodel.HomeState
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.eventdispatch.DispatchedEventNode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.view.AndroidBindingMviView
import com.google.android.material.bottomnavigation.BottomNavigationView
import home.HomeTabRefreshedEvent
import home.HomeTabSelectedEvent
import io.reactivex.Observable
import util.letIfInstanceOf
import com.jakewharton.rxbinding3.view.clicks

class HomeView(
    private val drawableHelper: DrawableResolver,
    private val pagerAdapter: HomePagerAdapter,
    private val backPressedDispatcher: DispatchedEventNode.SingleChild<BackPressed>,
    private val courier: SendingCourier,
    private val homeConfiguration: HomeConfiguration,
    private val activityHelper: ActivityHelper,
    private val layoutHelper: LayoutResources,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ActivityHomeBinding, HomeIntent, HomeViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityHomeBinding =
        ActivityHomeBinding::inflate

    private fun findFragment(pagerAdapter: HomePagerAdapter, menuItem: MenuItem) =
        findFragmentWhere(pagerAdapter) { it.itemId == menuItem.itemId }

    /**
     * Returns the pager fragment at the position of the first menu item matching the predicate, or
     * null when none matches, so menu positions and adapter positions must line up.
     */
    private fun findFragmentWhere(
        pagerAdapter: HomePagerAdapter,
        predicate: (MenuItem) -> Boolean
    ): Fragment? {
        val index = binding.homeBottomNavigation.menu.children.indexOfFirst(predicate)
        return if (index >= 0) pagerAdapter.findFragment(index) else null
    }

    /**
     * indexOfFirst's -1 for a missing item becomes null, which callers treat as no result.
     */
    private fun indexOfMenuItem(bottomNavigationView: BottomNavigationView, menuItem: MenuItem): Int? =
        bottomNavigationView.menu.children.indexOfFirst { menuItem.itemId == it.itemId }
            .takeIf { it > -1 }

    // Each tab's position in the list is used as both the item id and the order
    private fun populate(bottomNavigationView: BottomNavigationView, tabs: List<TabItem>) {
        tabs.forEachIndexed { i, tab ->
            val (name, icon) = tab
            val item = bottomNavigationView.menu.add(Menu.NONE, i, i, name)
            // Only resource icons are resolved; any other icon kind leaves the item without an
            // icon.
            if (icon is TabIcon.ResourceTabIcon) {
                item.icon = drawableHelper.getDrawable(icon.resourceId)
            }
        }
    }

    private fun initTabs(state: HomeViewState) {
        // Renders arrive repeatedly; nothing is built until tabs exist, and once the menu holds
        // any item the menu and pager adapter are left as they are.
        if (binding.homeBottomNavigation.menu.size() > 0 || state.tabs.isEmpty()) return

        populate(binding.homeBottomNavigation, state.tabs)
        binding.homeViewPager.also {
            pagerAdapter.tabs = state.tabs
            it.adapter = pagerAdapter
        }
        // Clearing the tint list lets each icon drawable keep its own colours instead of the bar's
        // tint.
        if (homeConfiguration.showBottomNavigationTransitions) {
            binding.homeBottomNavigation.itemIconTintList = null
        }
        // The tab reported is the one whose menu item is checked after building, read from the
        // menu rather than from the state.
        courier.send(HomeTabSelectedEvent(state.tabs[checkedTabIndex]))
    }

    private fun showPopup(
        bottomNavigationView: BottomNavigationView,
        state: HomeState,
        parent: ViewGroup
    ) {
        // Other popup states show nothing, and each Show render builds a new popup window.
        if (state is HomeState.Show) {
            val popup = TabPopupWindow(
                activityHelper.context,
                bottomNavigationView,
                layoutHelper
            ).apply {
                setOnDismissListener { onPopupDismissed() }
            }
            popup.show(state, parent)
        }
    }

    private fun onPopupDismissed() {
        // Dismissal of the popup, however it happens, feeds ShowPopup back into the intent stream.
        produceIntent(HomeIntent.ShowPopup)
    }

    /**
     * True only when the fragment provides an event filter matching the event; any other fragment
     * yields false.
     */
    private fun selectedFragmentIntercept(fragment: Fragment, event: MviEvent) =
        fragment.letIfInstanceOf(EventFilterProvider::class) {
            it.filter().matches(event)
        } ?: false

    /**
     * Read from the menu on every access; -1 when no item is checked.
     */
    private val checkedTabIndex
        get() = binding.homeBottomNavigation.menu.children.indexOfFirst {
            it.isChecked
        }

    private fun syncSelectedTab(state: HomeViewState) {
        // An index outside the tabs, e.g. 3 with three tabs, leaves the menu untouched.
        if (state.selectedTabIndex !in state.tabs.indices) return

        val currentlyCheckedTabIndex = checkedTabIndex
        // Only a changed index touches the menu, so repeated renders with the same selection send
        // no further tab events.
        if (currentlyCheckedTabIndex != state.selectedTabIndex) {
            binding.homeBottomNavigation.menu.getItem(currentlyCheckedTabIndex).isChecked = false

            val menuItem = binding.homeBottomNavigation.menu.getItem(state.selectedTabIndex)
            menuItem.isChecked = true
            updateSelectedTab(menuItem, state.tabs[state.selectedTabIndex], state.selectedTabIndex)
        }
    }

    /**
     * Returning true asks the navigation view to show the item as selected. An item missing from
     * the menu returns false and produces no intent. The tab is looked up by itemId, which
     * populate set to the tab's position.
     */
    private fun onTabSelected(view: HomeView, menuItem: MenuItem): Boolean {
        val number = view.indexOfMenuItem(view.binding.homeBottomNavigation, menuItem)?.also { index ->
            val tab = pagerAdapter.tabs[menuItem.itemId]
            view.updateSelectedTab(menuItem, tab, index)
            view.produceIntent(HomeIntent.Select(tab))
        }
        return number != null
    }

    private fun updateSelectedTab(
        item: MenuItem,
        tab: TabItem,
        index: Int
    ) {
        // Back presses go to the fragment's event node, bound to its lifecycle; a fragment without
        // one clears the dispatcher's child.
        findFragment(pagerAdapter, item)?.let { fragment ->
            // Only the fragment's reaction to the event matters here, not the result
            selectedFragmentIntercept(fragment, Destroy)
            val childDispatch = fragment.letIfInstanceOf(EventNodeProvider::class) {
                it.eventNode()
            }
            if (childDispatch != null) {
                backPressedDispatcher.add(childDispatch, fragment.lifecycle)
            } else {
                backPressedDispatcher.remove()
            }
        }
        // false switches the page without the smooth scroll animation.
        binding.homeViewPager.setCurrentItem(index, false)
        courier.send(HomeTabSelectedEvent(tab))
    }

    /**
     * A reselected tab counts as refreshed only when its fragment's filter matches Pause;
     * otherwise nothing is sent.
     */
    private fun onTabReselected(view: HomeView, item: MenuItem) {
        findFragment(view.pagerAdapter, item)?.let {
            if (selectedFragmentIntercept(it, Pause)) {
                val tab = view.pagerAdapter.tabs[item.itemId]
                view.courier.send(HomeTabRefreshedEvent(tab))
            }
        }
    }

    override fun renderWithSavedState(viewState: HomeViewState, savedState: Bundle?) {
        // getOrNull keeps an out-of-range selected index from throwing, and such an index hides
        // the button.
        binding.settingsFAB.visibility =
            if (viewState.tabs.getOrNull(viewState.selectedTabIndex)?.hasSettings == true)
                View.VISIBLE
            else
                View.GONE
        // initTabs runs first because syncSelectedTab reads and changes the menu items it creates.
        initTabs(viewState)
        syncSelectedTab(viewState)

        // The popup reads the tab's screen position and width, which hold only after layout;
        // otherwise a one-shot listener waits for the next layout pass.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            showPopup(binding.homeBottomNavigation, viewState.popupViewState, binding.root)
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed first so later layout passes do not show the same popup again.
                    view.removeOnLayoutChangeListener(this)
                    showPopup(
                        binding.homeBottomNavigation,
                        viewState.popupViewState,
                        binding.root
                    )
                }
            })
        }
    }

    override val intentSources: List<Observable<HomeIntent>>
        get() = listOf(
            binding.settingsFAB.clicks().map { HomeIntent.Back }
        )

    override fun onBound() {
        super.onBound()
        // Both handlers read the binding, so they are attached only once it is bound.
        binding.homeBottomNavigation.setOnItemSelectedListener { onTabSelected(this, it) }
        binding.homeBottomNavigation.setOnItemReselectedListener { onTabReselected(this, it) }
    }
}
