package com.evtetec.torsarex.repository

import com.evtetec.store.EntityReader
import app.media.Audio
import app.media.AudioSource

/**
 * A [AudioSource] that relies on a [EntityReader] for modeled data.
 *
 * @param store is a [EntityReader] for [Audio] entities
 */
class StoreBackedBookmarkRepository(
    private val store: EntityReader<Audio, String>
) : AudioSource {
    /**
     * The id is passed to the store unchanged; misses surface however the store reports them.
     */
    override fun loadAudio(id: String): io.reactivex.Single<Audio> = store.read(id)
}
