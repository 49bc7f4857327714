package com.evtetec.torsarex.repository

import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.ProgressValue
import app.progress.ProgressRepository

/**
 * Keeps no progress: saves, observation, clear and start do nothing with the ids or values passed in.
 */
class EmptyProgressRepository : ProgressRepository  {
    override fun observeProgress(contentIdentifier: String): io.reactivex.Maybe<ProgressValue> {
            return io.reactivex.Maybe.empty()
    }

    override fun saveProgress(progress: Array<Pair<ContentIdentifier, ProgressValue>>, originType: String?, originId: String?): io.reactivex.Completable {
        return io.reactivex.Completable.complete()
    }

    override fun clear() {
    }

    override fun start() {
    }
}
