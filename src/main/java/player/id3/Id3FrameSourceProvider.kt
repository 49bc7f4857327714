/*
 * Contract for picking the ID3 frame source that serves a media path.
 */
package player.id3

import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource

interface Id3FrameSourceProvider {
    fun sourceFor(path: String) : Id3FrameSource
}
