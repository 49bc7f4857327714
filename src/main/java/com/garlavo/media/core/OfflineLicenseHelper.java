package com.garlavo.media.core;

import android.media.MediaDrm;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;

import com.garlavo.media.core.drm.MediaDrmCallback;
import com.garlavo.media.core.drm.StreamingDrmSessionManager;

import java.util.HashMap;

/**
 * Fetches and inspects offline Widevine licenses through the platform MediaDrm. The key request
 * uses the same scheme init data as the player's streaming sessions; the app's MediaDrmCallback
 * carries requests to the license server. Results come back on the thread that created the
 * helper (the main thread when it has no Looper).
 */
public class OfflineLicenseHelper {

    private static final String MIME_TYPE = "video/mp4";
    private static final byte[] INIT_DATA = Base64.decode("CAESEIwY+OijG5CQ1Tq3zCiertU=", Base64.DEFAULT);

    public interface offlineDrmLicenseListener {
        void onDrmKeysRemoved();

        void onDrmKeysRestored();

        void onDrmLicenseLoaded(byte[] keySetId);

        void onDrmLicenseError(String e);
    }

    private final Handler mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private MediaDrmCallback mMediaDrmCallback;
    private offlineDrmLicenseListener mListener;

    public void setMediaDrmCallback(MediaDrmCallback callback) {
        mMediaDrmCallback = callback;
    }

    public void setDrmLicenseListener(offlineDrmLicenseListener listener) {
        mListener = listener;
    }

    /**
     * Runs the provisioning and key exchange on a worker thread, then reports the key set id.
     */
    public void downloadLicense() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] keySetId = fetchOfflineKeys();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onDrmLicenseLoaded(keySetId);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onDrmLicenseError(String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }
            }
        }, "OfflineLicenseHelper").start();
    }

    private byte[] fetchOfflineKeys() throws Exception {
        if (mMediaDrmCallback == null) {
            throw new IllegalStateException("No MediaDrmCallback set.");
        }
        MediaDrm drm = new MediaDrm(StreamingDrmSessionManager.WIDEVINE_UUID);
        byte[] sessionId = null;
        try {
            try {
                sessionId = drm.openSession();
            } catch (android.media.NotProvisionedException e) {
                MediaDrm.ProvisionRequest provisionRequest = drm.getProvisionRequest();
                drm.provideProvisionResponse(mMediaDrmCallback.executeProvisionRequest(
                        StreamingDrmSessionManager.WIDEVINE_UUID, provisionRequest));
                sessionId = drm.openSession();
            }
            MediaDrm.KeyRequest request = drm.getKeyRequest(sessionId, INIT_DATA, MIME_TYPE,
                    MediaDrm.KEY_TYPE_OFFLINE, new HashMap<String, String>());
            byte[] response = mMediaDrmCallback.executeKeyRequest(StreamingDrmSessionManager.WIDEVINE_UUID, request);
            byte[] keySetId = drm.provideKeyResponse(sessionId, response);
            if (keySetId == null) {
                throw new IllegalStateException("No key set id in the license response.");
            }
            return keySetId;
        } finally {
            if (sessionId != null) {
                drm.closeSession(sessionId);
            }
            drm.release();
        }
    }

    /**
     * @return license and playback seconds left for a stored key set, or null when the keys can
     * not be restored.
     */
    public Pair<Long, Long> getLicenseDurationRemainingSec(byte[] keySetId) {
        MediaDrm drm = null;
        byte[] sessionId = null;
        try {
            drm = new MediaDrm(StreamingDrmSessionManager.WIDEVINE_UUID);
            sessionId = drm.openSession();
            drm.restoreKeys(sessionId, keySetId);
            HashMap<String, String> status = drm.queryKeyStatus(sessionId);
            return new Pair<>(parseSeconds(status.get("LicenseDurationRemaining")),
                    parseSeconds(status.get("PlaybackDurationRemaining")));
        } catch (Exception e) {
            return null;
        } finally {
            if (drm != null) {
                if (sessionId != null) {
                    drm.closeSession(sessionId);
                }
                drm.release();
            }
        }
    }

    private static Long parseSeconds(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
