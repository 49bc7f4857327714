// Stand-in for the player SDK's NeuVideoPlayer, the MediaCodec video decoder that the native engine
// (see LibNeuPlayer) feeds with samples. The stand-in engine plays through the platform player and
// never asks for this decoder, so it only keeps its settings and reports no frames.
package com.garlavo.media.core;

import android.os.Handler;
import android.view.Surface;

import com.garlavo.media.core.drm.StreamingDrmSessionManager;

public class NeuVideoPlayer {

    public interface OnNeuVideoPlayerListener {
        void onNeuVideoPlayerError(int errorCode, String detail);

        void onNeuVideoPlayerFirstFrameDisplayed();

        long onNeuVideoPlayerGetPlayingPosition();

        int onNeuVideoPlayerReadVideoSample(int outputBufferIndex);

        void onNeuVideoPlayerVideoSizeChanged(int width, int height);

        void onVideoError(int errorCode, String message);

        void onVideoException(Exception e);

        void onVideoPlayerEOS();
    }

    private OnNeuVideoPlayerListener listener;
    private Surface surface;
    private boolean playing;

    public NeuVideoPlayer(Handler handler) {
    }

    public void setListener(OnNeuVideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDrmSessionMgr(StreamingDrmSessionManager drmSessionManager) {
    }

    public void setForceUseInsecureDecoder() {
    }

    public boolean init() {
        return surface != null;
    }

    public void startThread() {
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void setSourceEOS(boolean eos) {
        if (eos && listener != null) {
            listener.onVideoPlayerEOS();
        }
    }

    public void pushStreamSample(int sampleType, int streamIndex, long streamDuration, long sampleDuration, int width,
                                 int height, boolean reconfiguration, byte[] extraByte, int extraDataLength,
                                 byte[] sampleByte, int sampleDataLength) {
    }

    public long getDisplayFrameCount() {
        return 0L;
    }

    public long getDropFrameCount() {
        return 0L;
    }
}
