package home

import app.tabs.TabItem
import com.evtetec.telx.TelxEvent

/**
 * Sent when a home tab is selected, and once for the first tab when the tabs come in.
 */
data class HomeTabSelectedEvent(val tab: TabItem) : TelxEvent
