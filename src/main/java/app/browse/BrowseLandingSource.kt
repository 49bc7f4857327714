package app.browse

import reactive.Single

interface BrowseLandingSource {
    /**
     * Delivers one landing, or an error, per subscription.
     */
    fun getLanding(): Single<BrowseLanding>
}
