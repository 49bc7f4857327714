package com.evtetec.media.walkman.exoplayer.metadata

import io.reactivex.Observable
import media.MetadataEvent

/**
 * release has an empty default, so implementations that hold nothing need not override it.
 */
interface MetadataRepository {
    /**
     * Used to hint to implementations that end of life is approaching. Implementations should
     * reduce resources being used (memory, threads, etc.) on receiving this callback.
     */
    fun release() {
    }

    fun metadataObservable(): Observable<MetadataEvent>
}
