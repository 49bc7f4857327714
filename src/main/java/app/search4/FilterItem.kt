package app.search4

/**
 * One filter tab: the text shown and the link its results load from.
 */
data class FilterItem(val text: String, val navigationValue: String)
