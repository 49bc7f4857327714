// Stand-in for the player SDK's LibNeuPlayer, the Java face of its native engine (libneuplayer:
// HLS/DASH demuxing, decryption, sample delivery), which is neither in the tree nor served. This
// one plays the source with the platform's MediaPlayer and reports to NeuMediaPlayer through the
// same event codes the engine uses: prepared, video size, seek complete, buffering, completion and
// fatal error. What only the engine knows (bitrates, audio and subtitle streams, closed captions,
// thumbnails, samples for the external decoders) is reported as absent.
package com.garlavo.media.core;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LibNeuPlayer {

    private static final int EVENT_VIDEO_SIZE_CHANGED = 393224;
    private static final int EVENT_SEEK_COMPLETE = 393227;
    private static final int EVENT_BUFFERING_UPDATE = 393229;
    private static final int EVENT_COMPLETION = 393250;
    private static final int EVENT_BUFFER_START = 393264;
    private static final int EVENT_BUFFER_FINISH = 393265;
    private static final int EVENT_PREPARED = 268828673;
    private static final int EVENT_FATAL_ERROR = 454655;

    private static long sNextContext = 1;

    private MediaPlayer mediaPlayer;
    private String dataSource;
    private int bufferingPercent;
    private long bufferStartMs;
    private boolean prepared;

    // Engine-wide switches

    public static void enableLogType(int type, boolean enable) {
    }

    /**
     * The engine hands samples to Java decoders only when asked to; this one never does.
     */
    public static boolean isJavaVideoPlayerEnabled() {
        return false;
    }

    public static String[] getSupportedCodecs() {
        return new String[0];
    }

    protected static String jni_getLibraryVersion(String library) {
        return "platform-mediaplayer";
    }

    protected static void jni_releaseCookieManager(int loadType) {
    }

    // Context

    protected long createContext() {
        synchronized (LibNeuPlayer.class) {
            return sNextContext++;
        }
    }

    protected void closeContext(long context) {
    }

    /**
     * Whether this device model must not decode in hardware; the platform player chooses itself.
     */
    protected boolean inModelBlacklist() {
        return false;
    }

    // Events toward the player

    protected abstract void onEventHandler(int eventType, ArrayList<DataType.KeyValue> paramList);

    protected abstract void onAudioRenderHandler(long presentationTimeUs, int sampleRate, int channelCount, byte[] byteBuffer);

    protected abstract void onAudioSampleHandler(int sampleType, int streamIndex, long streamDuration,
                                                 byte[] extraByte, int extraDataLength, byte[] sampleByte, int sampleDataLength);

    protected abstract void onSubtitleRenderHandler(int sampleType, int streamIndex, long streamDuration, long sampleDuration,
                                                    int x, int y, int width, int height, byte[] byteBuffer, int bufferSize);

    protected abstract void onVideoRenderHandler(long presentationTimeUs, int width, int height, int format, int[] byteBuffer);

    protected abstract void onVideoSampleHandler(int sampleType, int streamIndex, long streamDuration, long sampleDuration,
                                                 int width, int height, boolean reconfiguration,
                                                 byte[] extraByte, int extraDataLength, byte[] sampleByte, int sampleDataLength);

    private static ArrayList<DataType.KeyValue> params(String... keysAndValues) {
        ArrayList<DataType.KeyValue> list = new ArrayList<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            list.add(new DataType.KeyValue(keysAndValues[i], keysAndValues[i + 1]));
        }
        return list;
    }

    private MediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                onEventHandler(EVENT_PREPARED, null);
            });
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> onEventHandler(EVENT_VIDEO_SIZE_CHANGED,
                    params("width", String.valueOf(width), "height", String.valueOf(height))));
            mediaPlayer.setOnSeekCompleteListener(mp -> onEventHandler(EVENT_SEEK_COMPLETE,
                    params("actualPosition", String.valueOf(mp.getCurrentPosition() * 1000L))));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                bufferingPercent = percent;
                onEventHandler(EVENT_BUFFERING_UPDATE, params("info_bufferingPercent", String.valueOf(percent)));
            });
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    bufferStartMs = System.currentTimeMillis();
                    onEventHandler(EVENT_BUFFER_START, null);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    onEventHandler(EVENT_BUFFER_FINISH,
                            params("BufferTimeMs", String.valueOf(System.currentTimeMillis() - bufferStartMs)));
                }
                return false;
            });
            mediaPlayer.setOnCompletionListener(mp -> onEventHandler(EVENT_COMPLETION, null));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onEventHandler(EVENT_FATAL_ERROR, params("errorCode", String.valueOf(what),
                        "detail", "MediaPlayer error " + what + "/" + extra));
                return true;
            });
        }
        return mediaPlayer;
    }

    // Source and playback

    /**
     * @param type 1 offline MP4, 2 HLS, 3 DASH, 4 RTMP, 5 progressive; the platform player tells
     *             them apart itself
     */
    protected void jni_setDataSource(long context, String url, int type) {
        try {
            player().setDataSource(url);
            dataSource = url;
        } catch (IOException | RuntimeException e) {
            onEventHandler(EVENT_FATAL_ERROR, params("errorCode", "1", "detail", String.valueOf(e)));
        }
    }

    protected void jni_prepare(long context) {
        if (dataSource != null) {
            player().prepareAsync();
        }
    }

    protected void jni_play(long context) {
        if (prepared) {
            player().start();
        }
    }

    protected void jni_pause(long context) {
        if (prepared && player().isPlaying()) {
            player().pause();
        }
    }

    protected void jni_stop(long context) {
        if (prepared) {
            player().stop();
            prepared = false;
        }
    }

    protected void jni_destroy(long context) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    /**
     * @param positionUs target in microseconds
     */
    protected void jni_seekTo(long context, long positionUs) {
        if (prepared) {
            player().seekTo((int) (positionUs / 1000L));
        }
    }

    protected void jni_setVideoSurface(long context, Surface surface) {
        player().setSurface(surface);
    }

    /**
     * In microseconds; -1 before the source is prepared.
     */
    protected long jni_getCurrentPosition(long context) {
        return prepared ? player().getCurrentPosition() * 1000L : -1L;
    }

    protected long jni_getPlayingPosition(long context) {
        return jni_getCurrentPosition(context);
    }

    /**
     * In milliseconds; 0 before the source is prepared or for a live stream.
     */
    protected long jni_getDuration(long context) {
        if (!prepared) {
            return 0L;
        }
        int duration = player().getDuration();
        return duration < 0 ? 0L : duration;
    }

    protected boolean jni_isLive(long context) {
        return prepared && player().getDuration() <= 0;
    }

    protected void jni_getPlayerInfo(long context, DataType.PlayerInfo info) {
        info.bufferingPercent = bufferingPercent;
        info.bufferLength = 0L;
        if (prepared) {
            info.videoWidth = player().getVideoWidth();
            info.videoHeight = player().getVideoHeight();
        }
    }

    protected void getVideoSize(long context, DataType.VideoSize size) {
        if (prepared) {
            size.width = player().getVideoWidth();
            size.height = player().getVideoHeight();
        }
    }

    /**
     * A stream the platform plays has no seek window of its own; the range stays as it is.
     */
    protected void getSeekRange(long context, DataType.SeekRange range) {
    }

    // What only the engine knows

    protected List<DataType.IdLanguage> getAudioStreams(long context) {
        return Collections.emptyList();
    }

    protected List<DataType.IdBitrate> getBitrates(long context) {
        return Collections.emptyList();
    }

    protected List<DataType.IdLanguage> getSubtitleStreams(long context) {
        return Collections.emptyList();
    }

    protected List<DataType.IdThumbnail> getThumbnailStreams(long context) {
        return Collections.emptyList();
    }

    protected int jni_getAudioStreamId(long context) {
        return -1;
    }

    protected int jni_getBitrateId(long context) {
        return -1;
    }

    protected int jni_getSubtitleStreamId(long context) {
        return -1;
    }

    protected boolean jni_isMbr(long context) {
        return false;
    }

    protected boolean jni_hasClosedCaption(long context) {
        return false;
    }

    protected int jni_closedCaptionChannel(long context) {
        return -1;
    }

    protected boolean jni_getMetadataInfoByTime(long context, int streamType, int index, long timeUs, DataType.MetaDataInfo info) {
        return false;
    }

    /**
     * The platform player renders to its surface and gives no frame back.
     */
    protected int[] jni_getDisplayFrame(long context, int[] size) {
        return null;
    }

    protected void jni_switchAudioStream(long context, int id) {
    }

    protected void jni_switchBitrate(long context, int id) {
    }

    protected void jni_switchSubtitleStream(long context, int id) {
    }

    protected void jni_selectClosedCaption(long context, int id) {
    }

    protected void jni_addSubtitleStream(long context, String url, String src, String lang) {
    }

    // Engine settings the platform player does not take

    protected void jni_setSupportedCodecs(long context, String[] codecs) {
    }

    protected void jni_setAudioFormat(long context, int channels, int bits, int sampleRate) {
    }

    protected void jni_setDecodeMode(long context, int mode) {
    }

    protected void jni_setBandwidthRange(long context, int minBandwidth, int maxBandwidth) {
    }

    protected void jni_setCookieManager(long context, int loadType) {
    }

    protected void jni_removeHttpHeaders(long context) {
    }

    protected void jni_setHttpHeader(long context, String name, String value) {
    }

    protected void jni_setHttpProxy(long context, int proxyType, String address, String port) {
    }

    protected void jni_setHttpTimeout(long context, int connectTimeout, int readTimeout, int persistTimeout) {
    }

    protected void jni_setDefaultBitrate(long context, int id) {
    }

    protected void jni_setDefaultLanguage(long context, String audio, String subtitle) {
    }

    protected void jni_setHandleRender(long context, boolean handle) {
    }

    protected void jni_setKeyData(long context, String privateKey, String decryptKey) {
    }

    protected void jni_setKeyRedirect(long context, String originalURL, byte[] data) {
    }

    protected void jni_setPreciseSeek(long context, boolean preciseSeek) {
    }

    // Sample exchange with the external decoders, which this engine never asks for

    protected int jni_readAudioSample(long context, int outputBufferIndex) {
        return -1;
    }

    protected int jni_readPCMAudioSample(long context, byte[] byteArrayPCM) {
        return -1;
    }

    protected int jni_readVideoSample(long context, int outputBufferIndex) {
        return -1;
    }

    protected void jni_writePCMAudioSample(long context, byte[] byteArrayPCM, int lengthPCM, long presentationTimeUs,
                                           int pcmDataLength, int sampleRate, int channelCount, boolean isNewPCM,
                                           boolean refreshMsg) {
    }

    protected void jni_updatePlayerPosition(long context, long positionUs, long latencyUs) {
    }

    protected void jni_setVideoFirstFrameDisplayed(long context) {
    }
}
