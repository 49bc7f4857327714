/*
 * Persists a list of view options and reads them back as a Maybe.
 */
package app.feed3

import com.evtetec.model.core.ViewOption
import io.reactivex.Completable
import io.reactivex.Maybe

interface ViewOptionStore {
    fun saveViewOptions(viewOptions: List<ViewOption>): Completable

    fun observeViewOptions(): Maybe<List<ViewOption>>
}
