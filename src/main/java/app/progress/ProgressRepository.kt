package app.progress

import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.ProgressValue
import io.reactivex.Completable
import io.reactivex.Maybe

interface ProgressRepository {
    fun observeProgress(contentIdentifier: String): Maybe<ProgressValue>
    /**
     * Saves several content and progress pairs in one call, tagged by origin type and id.
     */
    fun saveProgress(progress: Array<Pair<ContentIdentifier, ProgressValue>>, originType: String?, originId: String?): Completable
    fun clear()
    /**
     * Loads the stored progress into memory; the boot sequence calls it before the first screen.
     */
    fun start()
}
