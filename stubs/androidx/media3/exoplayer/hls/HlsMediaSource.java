// Stand-in for androidx.media3.exoplayer.hls.HlsMediaSource (media3-exoplayer-hls is served only at
// 1.8.0 and later, which do not fit media3 1.5.1). It loads the playlist, follows a multivariant
// playlist to its first variant, and plays the media playlist's segments one after the other as
// progressive media in one window, whose manifest is an HlsManifest with the playlist's tags. It
// plays on-demand playlists of self-contained segments (MPEG-TS, AAC, MP3); live refresh, byte
// ranges, initialisation maps and encryption are not rebuilt.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HlsMediaSource extends CompositeMediaSource<Void>
    implements Loader.Callback<ParsingLoadable<HlsMediaSource.Playlist>> {
  private static final int MAX_PLAYLIST_LOAD_ATTEMPTS = 3;

  public static final class Factory implements MediaSource.Factory {
    private final DataSource.Factory dataSourceFactory;
    private final ProgressiveMediaSource.Factory segmentSourceFactory;

    public Factory(DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
      segmentSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    /**
     * Chunkless preparation prepares from the playlist's declared formats alone; this stand-in
     * always prepares by reading the first segment, so the setting changes nothing.
     */
    public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
      return this;
    }

    @Override public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
      segmentSourceFactory.setDrmSessionManagerProvider(provider);
      return this;
    }

    @Override public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
      segmentSourceFactory.setLoadErrorHandlingPolicy(policy);
      return this;
    }

    @Override public int[] getSupportedTypes() {
      return new int[] {C.CONTENT_TYPE_HLS};
    }

    @Override public HlsMediaSource createMediaSource(MediaItem mediaItem) {
      return new HlsMediaSource(mediaItem, dataSourceFactory, segmentSourceFactory);
    }
  }

  private final MediaItem mediaItem;
  private final DataSource.Factory dataSourceFactory;
  private final ProgressiveMediaSource.Factory segmentSourceFactory;
  private Loader loader;
  private HlsManifest manifest;
  private MediaSource segments;

  private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
      ProgressiveMediaSource.Factory segmentSourceFactory) {
    this.mediaItem = mediaItem;
    this.dataSourceFactory = dataSourceFactory;
    this.segmentSourceFactory = segmentSourceFactory;
  }

  @Override public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    super.prepareSourceInternal(mediaTransferListener);
    loader = new Loader("HlsMediaSource");
    loadPlaylist(mediaItem.localConfiguration.uri);
  }

  private void loadPlaylist(Uri uri) {
    ParsingLoadable<Playlist> loadable = new ParsingLoadable<>(
        dataSourceFactory.createDataSource(), uri, C.DATA_TYPE_MANIFEST, Playlist::parse);
    loader.startLoading(loadable, this, MAX_PLAYLIST_LOAD_ATTEMPTS);
  }

  @Override public void onLoadCompleted(ParsingLoadable<Playlist> loadable, long elapsedRealtimeMs,
      long loadDurationMs) {
    Playlist playlist = loadable.getResult();
    Uri baseUri = loadable.getUri();
    if (!playlist.variantUris.isEmpty()) {
      loadPlaylist(UriUtil.resolveToUri(baseUri.toString(), playlist.variantUris.get(0)));
      return;
    }
    manifest = new HlsManifest(new HlsMediaPlaylist(playlist.tags));
    ConcatenatingMediaSource2.Builder builder =
        new ConcatenatingMediaSource2.Builder().setMediaItem(mediaItem);
    for (int i = 0; i < playlist.segmentUris.size(); i++) {
      Uri segmentUri = UriUtil.resolveToUri(baseUri.toString(), playlist.segmentUris.get(i));
      builder.add(segmentSourceFactory.createMediaSource(MediaItem.fromUri(segmentUri)),
          playlist.segmentDurationsMs.get(i));
    }
    segments = builder.build();
    prepareChildSource(null, segments);
  }

  @Override public void onLoadCanceled(ParsingLoadable<Playlist> loadable, long elapsedRealtimeMs,
      long loadDurationMs, boolean released) {
  }

  @Override public Loader.LoadErrorAction onLoadError(ParsingLoadable<Playlist> loadable,
      long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
    return errorCount < MAX_PLAYLIST_LOAD_ATTEMPTS
        ? Loader.createRetryAction(false, 1000L * errorCount)
        : Loader.DONT_RETRY;
  }

  @Override public void maybeThrowSourceInfoRefreshError() throws IOException {
    loader.maybeThrowError();
    super.maybeThrowSourceInfoRefreshError();
  }

  /** The segments' single window, carrying the manifest. */
  @Override protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource,
      Timeline timeline) {
    final HlsManifest windowManifest = manifest;
    refreshSourceInfo(new ForwardingTimeline(timeline) {
      @Override public Window getWindow(int windowIndex, Window window,
          long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.manifest = windowManifest;
        return window;
      }
    });
  }

  @Override public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator,
      long startPositionUs) {
    return segments.createPeriod(id, allocator, startPositionUs);
  }

  @Override public void releasePeriod(MediaPeriod mediaPeriod) {
    segments.releasePeriod(mediaPeriod);
  }

  @Override protected void releaseSourceInternal() {
    super.releaseSourceInternal();
    if (loader != null) {
      loader.release();
      loader = null;
    }
    manifest = null;
    segments = null;
  }

  /** What this stand-in reads of a playlist. */
  static final class Playlist {
    final List<String> tags = new ArrayList<>();
    final List<String> variantUris = new ArrayList<>();
    final List<String> segmentUris = new ArrayList<>();
    final List<Long> segmentDurationsMs = new ArrayList<>();

    static Playlist parse(Uri uri, InputStream inputStream) throws IOException {
      Playlist playlist = new Playlist();
      BufferedReader reader =
          new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
      boolean variantNext = false;
      long durationMs = C.TIME_UNSET;
      String line;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty()) {
          continue;
        }
        if (line.startsWith("#")) {
          if (line.startsWith("#EXT")) {
            playlist.tags.add(line);
          }
          if (line.startsWith("#EXT-X-STREAM-INF")) {
            variantNext = true;
          } else if (line.startsWith("#EXTINF:")) {
            String value = line.substring("#EXTINF:".length());
            int comma = value.indexOf(',');
            durationMs = (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value)
                * 1000);
          }
        } else if (variantNext) {
          playlist.variantUris.add(line);
          variantNext = false;
        } else {
          playlist.segmentUris.add(line);
          playlist.segmentDurationsMs.add(durationMs);
          durationMs = C.TIME_UNSET;
        }
      }
      if (playlist.tags.isEmpty() || !playlist.tags.get(0).equals("#EXTM3U")) {
        throw new IOException("Not an HLS playlist: " + uri);
      }
      return playlist;
    }
  }
}
