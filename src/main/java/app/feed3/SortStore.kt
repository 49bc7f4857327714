/*
 * Persists an optional sort option and reads the stored one as a Maybe.
 */
package app.feed3

import com.evtetec.model.core.SortOption2
import io.reactivex.Completable
import io.reactivex.Maybe

interface SortStore {
    fun saveSort(sort: SortOption2?): Completable

    fun observeSorts(): Maybe<SortOption2>
}
