/*
 * Declares a card-feed lookup emitting one string, implemented by CuentoEndpoints.
 */
package app.endpoint

import io.reactivex.Single

interface CardFeedSource {
    fun fetchCardFeed(): Single<String>
}
