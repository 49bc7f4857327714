/*
 * Supplies a browse landing page asynchronously as a single RxJava result.
 */
package app.browse

import io.reactivex.Single

interface BrowseLandingSource {
    fun getLanding(): Single<BrowseLanding>
}
