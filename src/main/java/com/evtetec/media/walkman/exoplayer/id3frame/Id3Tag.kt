/*
 * Immutable value holding an id, ray and sliceIndex; assetId simply returns id.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

data class Id3Tag(val id: String, val ray:String, val sliceIndex: Int) {
    val assetId: String
        get() = id
}
