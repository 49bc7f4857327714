/*
 * Passes all metadata while not seeking; during a seek, only Frame items with nonzero count.
 */
package com.evtetec.media.walkman.exoplayer.players

import media.MediaMetadata

private class MetadataSeekingFilter(
    private val player: BaseExoPlayer,
) : (MediaMetadata) -> Boolean by {
    !player.isSeeking || it is MediaMetadata.Frame && it.count != 0
}
