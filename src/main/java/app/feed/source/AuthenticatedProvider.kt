package app.feed.source

/**
 * The name of the provider a viewer is authenticated with, as events report it.
 */
typealias AuthenticatedProvider = String
