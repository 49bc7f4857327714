// Stand-in for the player SDK's NeuAudioPlayer, the MediaCodec/AudioTrack audio renderer that the
// native engine (see LibNeuPlayer) feeds with samples. The stand-in engine plays through the
// platform player and never asks for this renderer, so it only keeps its state.
package com.garlavo.media.core;

import android.os.Handler;

import com.garlavo.media.core.drm.StreamingDrmSessionManager;

public class NeuAudioPlayer {

    public interface OnNeuAudioPlayerListener {
        void onAudioError(int errorCode, String message);

        void onAudioException(Exception e);

        void onAudioPlayerEOS();

        int onNeuAudioPlayerReadAudioSample(int outputBufferIndex);

        int onNeuAudioPlayerReadPCMAudioSample(byte[] byteArrayPCM);

        void onNeuAudioPlayerUpdatePosition(long positionUs, long latencyUs);

        void onNeuAudioPlayerWritePCMAudioSample(byte[] byteArrayPCM, int lengthPCM, long presentationTimeUs,
                                                 int pcmDataLength, int sampleRate, int channelCount,
                                                 boolean isNewPCM, boolean refreshMsg);
    }

    private OnNeuAudioPlayerListener listener;
    private boolean paused;
    private boolean stopped = true;

    public NeuAudioPlayer(Handler handler) {
    }

    public void setListener(OnNeuAudioPlayerListener listener) {
        this.listener = listener;
    }

    public void setDrmSessionMgr(StreamingDrmSessionManager drmSessionManager) {
    }

    public void setAudioCodecExternal(boolean external) {
    }

    public boolean init() {
        return true;
    }

    public String getLastError() {
        return "";
    }

    public void play() {
        paused = false;
        stopped = false;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setPlaybackSpeed(double speed) {
    }

    public void setPCMResampleEnd() {
    }

    public void setSourceEOS(boolean eos) {
        if (eos && listener != null) {
            listener.onAudioPlayerEOS();
        }
    }

    public void pushStreamSample(int sampleType, int streamIndex, long streamDuration, byte[] extraByte,
                                 int extraDataLength, byte[] sampleByte, int sampleDataLength) {
    }
}
