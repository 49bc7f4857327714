/*
 * Wraps a single action string, which may be null.
 */
package app.issue

data class Tap2(val action: String?)
