/*
 * Chooses an ID3 frame source from the media path.
 */
package player.id3

import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.UplynkId3FrameSource

class DefaultId3FrameSourceProvider : Id3FrameSourceProvider {
    override fun sourceFor(path: String) : Id3FrameSource = when {
        // A path such as one containing "UPLYNK" also matches, since the check ignores case.
        path.contains("uplynk", ignoreCase = true) -> UplynkId3FrameSource()
        else -> SimpleId3FrameSource()
    }
}
