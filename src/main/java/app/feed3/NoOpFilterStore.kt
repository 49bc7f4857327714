/*
 * FilterStore that keeps nothing. Saves complete at once, and observers get an empty Maybe, never
 * a list.
 */
package app.feed3

import com.evtetec.model.core.SearchFilter
import io.reactivex.Completable
import io.reactivex.Maybe

class NoOpFilterStore : FilterStore {
    override fun saveFilters(filters: List<SearchFilter>) = Completable.complete()

    override fun observeFilters(): Maybe<List<SearchFilter>> = Maybe.empty()
}
