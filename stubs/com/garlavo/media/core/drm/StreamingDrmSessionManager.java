// Stand-in for the player SDK's StreamingDrmSessionManager (its copy of the early ExoPlayer DRM
// session manager). The stand-in engine (see LibNeuPlayer) never reports protected content, so no
// session is opened through it; open() keeps the init data and says keys are not available.
package com.garlavo.media.core.drm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class StreamingDrmSessionManager {

    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    public interface EventListener {
        void onDrmKeysLoaded(byte[] sessionId);

        void onDrmKeysRemoved();

        void onDrmKeysRestored();

        void onDrmSessionManagerError(Exception e);
    }

    private final Handler eventHandler;
    private final EventListener eventListener;
    private DrmInitData drmInitData;

    private StreamingDrmSessionManager(Handler eventHandler, EventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    public static StreamingDrmSessionManager newWidevineInstance(Looper playbackLooper, MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler, EventListener eventListener)
            throws UnsupportedDrmException {
        return new StreamingDrmSessionManager(eventHandler, eventListener);
    }

    /**
     * @param mode 0 plays with the stored key set
     */
    public void setMode(int mode, byte[] offlineLicenseKeySetId) {
    }

    public void open(DrmInitData drmInitData) {
        this.drmInitData = drmInitData;
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(() -> eventListener.onDrmSessionManagerError(
                    new UnsupportedDrmException("No DRM session in this player")));
        }
    }
}
