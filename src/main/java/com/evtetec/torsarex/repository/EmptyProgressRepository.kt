package com.evtetec.torsarex.repository

import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.ProgressValue
import app.progress.ProgressRepository

/**
 * Keeps no progress: saves, observation and clear do nothing with the ids or values passed in.
 */
class EmptyProgressRepository : ProgressRepository  {
    override fun observeProgress(contentIdentifier: String): hs.j_2<ProgressValue> {
            return hs.j_2.t()
    }

    override fun saveProgress(vararg progress: Pair<ContentIdentifier, ProgressValue?>, originType: String?, originId: String?): hs.a_2 {
        return hs.a_2.l()
    }

    override fun clear() {
    }
}
