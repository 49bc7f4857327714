/*
 * Supplies a metadata stream that never emits, completes or errors, keeping the interface's empty
 * release.
 */
package com.evtetec.media.walkman.exoplayer.metadata

import io.reactivex.Observable
import media.MetadataEvent

class NoOpMetadataRepository : MetadataRepository {
    override fun metadataObservable(): Observable<MetadataEvent> {
        return Observable.never()
    }
}
