/*
 * Declares a singleton AuthProvider with no members of its own.
 */
package app.feed.source

object EmptyPanelProvider : AuthProvider
