// Stand-in for androidx.media3.exoplayer.hls.HlsManifest (media3-exoplayer-hls is served only at
// 1.8.0 and later, which do not fit media3 1.5.1): the manifest an HlsMediaSource's timeline window
// carries.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

public final class HlsManifest {
  public final HlsMediaPlaylist mediaPlaylist;

  HlsManifest(HlsMediaPlaylist mediaPlaylist) {
    this.mediaPlaylist = mediaPlaylist;
  }
}
