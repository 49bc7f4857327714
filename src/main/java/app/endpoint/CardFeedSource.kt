package app.endpoint

import hs.Single

/**
 * Supplies the card feed endpoint path as a single emitted string.
 */
interface CardFeedSource {
    fun fetchCardFeed(): Single<String>
}
