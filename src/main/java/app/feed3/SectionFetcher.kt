/*
 * Fetches a layout section by id; the Single may emit null or a subtype.
 */
package app.feed3

import app.query.LayoutSection
import io.reactivex.Single

interface SectionFetcher {
    fun fetchSection(id: String): Single<out LayoutSection?>
}
