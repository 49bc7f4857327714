package com.evtetec.media.walkman.exoplayer.metadata

import hs.p_2
import media.Cue

/**
 * Holds no player or source, so it keeps the empty default release.
 */
class NoOpMetadataRepository : MetadataRepository {
    override fun getMetadataObservable(): p_2<Cue> {
        return p_2.U0()
    }
}
