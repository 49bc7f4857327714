/*
 * Immutable pair of text and deepLink; equality compares both.
 */
package app.search4

data class Filter(val text: String, val deepLink: String)
