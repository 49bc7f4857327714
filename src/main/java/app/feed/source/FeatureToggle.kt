/*
 * A single-method contract: implementers return a Boolean from isEnabled.
 */
package app.feed.source

interface FeatureToggle {
    fun isEnabled(): Boolean
}
