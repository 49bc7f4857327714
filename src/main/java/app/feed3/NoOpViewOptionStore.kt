/*
 * ViewOptionStore that drops saved view options and completes at once. Observing always yields an
 * empty Maybe.
 */
package app.feed3

import com.evtetec.model.core.ViewOption
import io.reactivex.Completable
import io.reactivex.Maybe

class NoOpViewOptionStore : ViewOptionStore {
    override fun saveViewOptions(viewOptions: List<ViewOption>) = Completable.complete()

    override fun observeViewOptions(): Maybe<List<ViewOption>> = Maybe.empty()
}
