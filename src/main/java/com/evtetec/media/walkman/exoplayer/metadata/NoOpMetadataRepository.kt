package com.evtetec.media.walkman.exoplayer.metadata

import io.reactivex.Observable
import media.Cue

/**
 * Holds no player or source, so it keeps the empty default release.
 */
class NoOpMetadataRepository : MetadataRepository {
    override fun getMetadataObservable(): Observable<Cue> {
        return Observable.never()
    }
}
