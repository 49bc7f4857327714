package com.evtetec.media.walkman.exoplayer.metadata

/**
 * Releases what a metadata repository holds when the player is done with it.
 */
internal object MetadataReleaseHelper {

    /**
     * An asset info repository holds only its cached lookup, which goes with the repository, so
     * there is nothing to free beyond it.
     */
    fun release(repository: MetadataRepository) {
    }
}
