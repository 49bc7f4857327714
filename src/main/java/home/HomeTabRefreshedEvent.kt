package home

import app.tabs.TabItem
import com.evtetec.telx.TelxEvent

/**
 * Sent when the selected home tab is selected again and its content refreshes.
 */
data class HomeTabRefreshedEvent(val tab: TabItem) : TelxEvent
