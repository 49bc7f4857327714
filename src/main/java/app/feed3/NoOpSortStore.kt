/*
 * SortStore that discards every saved sort, including null, and always reports no stored sort.
 */
package app.feed3

import com.evtetec.model.core.SortOption2
import io.reactivex.Completable
import io.reactivex.Maybe

class NoOpSortStore : SortStore {
    override fun observeSorts(): Maybe<SortOption2> = Maybe.empty()

    override fun saveSort(sort: SortOption2?) = Completable.complete()
}
