package app.progress

import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.ProgressValue
import hs.a_2
import hs.j_2

interface ProgressRepository {
    fun observeProgress(contentIdentifier: String): j_2<ProgressValue>
    /**
     * Saves several content and progress pairs in one call, tagged by origin type and id.
     */
    fun saveProgress(progress: Array<Pair<ContentIdentifier, ProgressValue>>, originType: String, originId: String): a_2
    fun clear()
}
