/*
 * Persists search filters as a Completable and reads them back as a Maybe.
 */
package app.feed3

import com.evtetec.model.core.SearchFilter
import io.reactivex.Completable
import io.reactivex.Maybe

interface FilterStore {
    fun saveFilters(filters: List<SearchFilter>): Completable

    fun observeFilters(): Maybe<List<SearchFilter>>
}
