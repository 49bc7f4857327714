/*
 * Returns the same fixed ID3 frame source for every path, ignoring the path.
 */
package player.id3

import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource

class OverrideId3FrameSourceProvider (private val overrideSource : Id3FrameSource) : Id3FrameSourceProvider {
    override fun sourceFor(path: String) : Id3FrameSource = overrideSource
}
