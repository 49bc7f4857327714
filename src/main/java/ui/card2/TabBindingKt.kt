/*
 * Rebuilds a TabLayout's tabs from filter items and reports each tab click to a TabClickRelay by
 * position. The layout is marked accessibility-checkable only when there are two or more filters.
 */
package ui.card2

import android.view.View
import app.search4.FilterItem
import com.evtetec.extensions.setAccessibilityCheckable
import com.google.android.material.tabs.TabLayout
import java.util.Locale

private fun TabLayout.createTab(
        tabTitle: String,
        filterSelectedText: String,
        tabPosition: Int,
        tabClickListener: TabClickRelay,
        accessibilityText: String): TabLayout.Tab {
    return newTab().apply {
        text = tabTitle
        // accessibilityText is a format string that takes this tab's title and then the selected
        // filter's text. For example, with filters A and B and B selected, tab A's description is
        // formatted from A and B.
        contentDescription = String.format(Locale.getDefault(), accessibilityText, tabTitle, filterSelectedText)
        // The position is captured when the tab is created, so the relay receives this tab's
        // index.
        view.setOnClickListener { onTabClicked(tabClickListener, tabPosition, it) }
    }
}

@Suppress("UNUSED_PARAMETER")
private fun onTabClicked(tabClickListener: TabClickRelay, tabPosition: Int, view: View) {
    tabClickListener.selectTab(tabPosition)
}

fun TabLayout.bindTabs(filters: List<FilterItem>, selectedIndex: Int, tabClickListener: TabClickRelay, accessibilityText: String) {
    removeAllTabs()
    // With one filter or none, no tabs are added, because removeAllTabs has already cleared the
    // old ones.
    if (filters.size > 1) {
        // With two or more filters, selectedIndex must be a valid index into filters, or this
        // lookup throws.
        val filterSelectedText = filters[selectedIndex].text
        filters
                .forEachIndexed { index, filter ->
                    // The tab at selectedIndex is added as the selected one
                    addTab(createTab(filter.text, filterSelectedText, index, tabClickListener, accessibilityText), index == selectedIndex)
                }
        setAccessibilityCheckable(true, accessibilityText)
    }
    else {
        setAccessibilityCheckable(false, accessibilityText)
    }
}
