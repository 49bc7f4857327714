// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist (media3-exoplayer-hls is
// served only at 1.8.0 and later, which do not fit media3 1.5.1): the media playlist's tag lines.
package androidx.media3.exoplayer.hls.playlist;

import java.util.Collections;
import java.util.List;

public final class HlsMediaPlaylist {
  /** Every line of the playlist that is a tag (starts with #EXT), in order. */
  public final List<String> tags;

  public HlsMediaPlaylist(List<String> tags) {
    this.tags = Collections.unmodifiableList(tags);
  }
}
