package app.tabs

/**
 * The home screen's tabs are [Tab]s; the tab builders and the pager name them TabItem.
 */
typealias TabItem = Tab
