package playback

import app.feed.source.FeatureToggle

/**
 * A [FeatureToggle] that is always on.
 */
class AlwaysEnabled : FeatureToggle {
    /**
     * Never reads any configuration, so the gated feature cannot be switched off.
     */
    override fun isEnabled(): Boolean = true
}
