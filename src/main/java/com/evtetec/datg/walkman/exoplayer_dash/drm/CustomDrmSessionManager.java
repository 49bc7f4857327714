/*
 * Hands out and reference-counts DRM sessions for playback. acquireSession reuses a live session
 * from the shared list or builds a new DefaultDrmSession, then adds a reference that
 * releaseSession later drops; the last release removes the session. Sessions that need
 * provisioning wait in a queue where only the head is started, and the next one starts when the
 * head is released. MediaDrm events go through MediaDrmEventListener and KeyResponseHandler to the
 * session whose id matches. preacquireSession builds sessions ahead of time on a background
 * thread, keyed by init data, and release() gives those back and stops the thread.
 */
package com.evtetec.datg.walkman.exoplayer_dash.drm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ErrorDrmSession;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.EventDispatcher;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

@TargetApi(18)
public class CustomDrmSessionManager<T extends ExoMediaCrypto> implements
        DrmSessionManager<T>, DefaultDrmSession.ProvisioningManager<T> {
    private final ExoMediaDrm<T> mediaDrm;
    private final MediaDrmCallback callback;
    private final UUID uuid;

    /**
     * Passed unchanged into every session this manager creates.
     */
    private final HashMap<String, String> keyRequestParameters;
    /**
     * Passed to every new session; addEventListener registers listeners on it, and acquisition
     * errors are sent through it.
     */
    private final EventDispatcher<DrmSessionEventListener> eventDispatcher;

    /**
     * When true, a session is reused only if its scheme data equals the request's; when false, the
     * first live session serves any init data.
     */
    private final boolean sessionSharingEnabled;
    private final int maxLicenseRetries;
    /**
     * Live sessions, guarded by locking on this list, since sessions may be built on the preload
     * thread as well as the caller's thread.
     */
    private final List<DefaultDrmSession<T>> sessions;
    /**
     * Pre-acquired sessions keyed by init data; a null value is a placeholder while the posted
     * task is still building that session.
     */
    private final HashMap<DrmInitData, DefaultDrmSession<T>> sessionsByInitData;
    /**
     * Sessions waiting to provision; only the entry at index 0 has been started.
     */
    private final List<DefaultDrmSession<T>> provisioningQueue;

    /**
     * Events are forwarded to sessions only while this is 0; it is set only in the constructor.
     */
    private int mode;
    /**
     * When non-null, acquisition skips the scheme data lookup and canAcquireSession returns true.
     */
    private byte[] offlineKeySetId;
    /**
     * Set by the first acquisition made with preacquire false; later such acquisitions must pass
     * the same looper or checkState throws.
     */
    private Looper playbackLooper;
    /**
     * Volatile because it is created on whichever thread first acquires a session and is read from
     * the MediaDrm event callback.
     */
    volatile CustomDrmSessionManager.KeyResponseHandler eventHandler;
    /**
     * The preload thread and its handler are created together on the first preacquireSession and
     * reset to null by release().
     */
    private HandlerThread preloadThread;
    private Handler preloadHandler;

    /**
     * Uses 3 as the license retry count.
     */
    public CustomDrmSessionManager(UUID uuid, ExoMediaDrm<T> mediaDrm, MediaDrmCallback callback, HashMap<String, String> keyRequestParameters, boolean sessionSharingEnabled) {
        this(uuid, mediaDrm, callback, keyRequestParameters, sessionSharingEnabled, 3);
    }

    public CustomDrmSessionManager(UUID uuid, ExoMediaDrm<T> mediaDrm, MediaDrmCallback callback, HashMap<String, String> keyRequestParameters, boolean sessionSharingEnabled, int maxLicenseRetries) {
        Assertions.checkNotNull(uuid);
        Assertions.checkNotNull(mediaDrm);
        // Common PSSH data is reached only through the ClearKey UUID, which getSchemeDatas maps
        // onto it.
        Assertions.checkArgument(!C.COMMON_PSSH_UUID.equals(uuid), "Use C.CLEARKEY_UUID instead");
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.eventDispatcher = new EventDispatcher<>();
        this.sessionSharingEnabled = sessionSharingEnabled;
        this.maxLicenseRetries = maxLicenseRetries;
        this.mode = 0;
        this.sessions = new ArrayList<>();
        this.sessionsByInitData = new HashMap<>();
        this.provisioningQueue = new ArrayList<>();
        // The sessionSharing property is set only for Widevine on API 19 or later; for other
        // schemes the flag still controls reuse here.
        if(sessionSharingEnabled && C.WIDEVINE_UUID.equals(uuid) && Util.SDK_INT >= 19) {
            mediaDrm.setPropertyString("sessionSharing", "enable");
        }

        mediaDrm.setOnEventListener(new MediaDrmEventListener());
    }

    @Override
    public DrmSession<T> acquireSession(Looper playbackLooper, DrmInitData drmInitData) {
        return this.acquireSessionInternal(playbackLooper, drmInitData, true);
    }

    /**
     * With preacquire false, the caller's looper is checked against and recorded in
     * playbackLooper; both public paths pass true and skip that check.
     */
    private DrmSession<T> acquireSessionInternal(Looper playbackLooper, DrmInitData drmInitData, boolean preacquire) {
        if (!preacquire) {
            Assertions.checkState(this.playbackLooper == null || this.playbackLooper == playbackLooper);
            if(this.playbackLooper == null) {
                this.playbackLooper = playbackLooper;
            }
        }

        // The handler is bound to the looper of the first acquisition made while no sessions
        // exist, and is kept after that.
        if(this.sessions.isEmpty() && this.eventHandler == null) {
            this.eventHandler = new CustomDrmSessionManager.KeyResponseHandler(playbackLooper);
        }

        List schemeDatas = null;
        if(this.offlineKeySetId == null) {
            schemeDatas = getSchemeDatas(drmInitData, this.uuid, false);
            // Without matching scheme data that carries a payload, listeners get the error and the
            // caller gets an ErrorDrmSession that is not added to sessions.
            if(schemeDatas.isEmpty()) {
                MissingSchemeDataException error = new MissingSchemeDataException(this.uuid);
                this.eventDispatcher.dispatch((listener) -> {
                    listener.onDrmSessionManagerError(error);
                });

                return new ErrorDrmSession<>(new DrmSession.DrmSessionException(error));
            }
        }

        DefaultDrmSession session = null;

        synchronized(this.sessions) {
            if(this.sessionSharingEnabled) {
                Iterator iterator = this.sessions.iterator();

                while(iterator.hasNext()) {
                    DefaultDrmSession existingSession = (DefaultDrmSession)iterator.next();
                    // Equality of whole lists: with sessions built from lists [W1] and [W2], a
                    // request whose matching data is [W2] reuses the second one.
                    if(Util.areEqual(existingSession.schemeDatas, schemeDatas)) {
                        session = existingSession;
                        break;
                    }
                }
            } else if(!this.sessions.isEmpty()) {
                session = (DefaultDrmSession)this.sessions.get(0);
            }
        }

        if(session == null) {
            // The new session is appended under the lock so later calls can find and reuse it.
            session = new DefaultDrmSession(this.uuid, this.mediaDrm, this, schemeDatas, this.mode, this.offlineKeySetId, this.keyRequestParameters, this.callback, playbackLooper, this.eventDispatcher, this.maxLicenseRetries);
            synchronized(this.sessions) {
                this.sessions.add(session);
            }
        }

        // Every acquisition adds one reference, which a matching releaseSession call must drop.
        session.acquire();
        return session;
    }

    /**
     * Keeps entries that match the UUID, plus common PSSH entries when the UUID is ClearKey.
     * Entries with null data are kept only if allowMissingData is true; for example a Widevine
     * UUID with one Widevine entry holding data and one with null data yields one entry when false
     * and two when true.
     */
    private static List<DrmInitData.SchemeData> getSchemeDatas(DrmInitData drmInitData, UUID uuid, boolean allowMissingData) {
        List<DrmInitData.SchemeData> result = new ArrayList<>(drmInitData.schemeDataCount);

        for(int i = 0; i < drmInitData.schemeDataCount; ++i) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            boolean uuidMatches = schemeData.matches(uuid) || C.CLEARKEY_UUID.equals(uuid) && schemeData.matches(C.COMMON_PSSH_UUID);
            if(uuidMatches && (schemeData.data != null || allowMissingData)) {
                result.add(schemeData);
            }
        }

        return result;
    }

    @Override
    public void releaseProvisioningSessions() {
        Iterator iterator = this.provisioningQueue.iterator();

        while(iterator.hasNext()) {
            DefaultDrmSession session = (DefaultDrmSession)iterator.next();
            session.cancelProvisioning();
        }

        this.provisioningQueue.clear();
    }

    public final void addEventListener(Handler handler, DrmSessionEventListener listener) {
        eventDispatcher.addListener(handler, listener);
    }

    @Override
    public void queueProvisioning(DefaultDrmSession<T> session) {
        this.provisioningQueue.add(session);
        if(this.provisioningQueue.size() == 1) {
            session.startProvisioning();
        }

    }

    @Override
    public void releaseSession(DrmSession<T> session) {
        if(!(session instanceof ErrorDrmSession)) {
            DefaultDrmSession defaultSession = (DefaultDrmSession)session;
            if(defaultSession.releaseReference()) {
                synchronized(this.sessions) {
                    this.sessions.remove(defaultSession);
                }
                // With queue [A, B, C], releasing A starts B before A is removed, leaving [B, C].
                if(this.provisioningQueue.size() > 1 && this.provisioningQueue.get(0) == defaultSession) {
                    ((DefaultDrmSession)this.provisioningQueue.get(1)).startProvisioning();
                }

                this.provisioningQueue.remove(defaultSession);
            }

        }
    }

    @Override
    public void failProvisioning(Exception error) {
        Iterator iterator = this.provisioningQueue.iterator();

        while(iterator.hasNext()) {
            DefaultDrmSession session = (DefaultDrmSession)iterator.next();
            session.onProvisionError(error);
        }

        this.provisioningQueue.clear();
    }

    @Override
    public boolean canAcquireSession(DrmInitData drmInitData) {
        if(this.offlineKeySetId != null) {
            return true;
        } else {
            List schemeDatas = getSchemeDatas(drmInitData, this.uuid, true);
            if(schemeDatas.isEmpty()) {
                if(drmInitData.schemeDataCount != 1 || !drmInitData.get(0).matches(C.COMMON_PSSH_UUID)) {
                    return false;
                }

                Log.w("CustomDrmSessionMgr", "DrmInitData only contains common PSSH SchemeData. Assuming support for: " + this.uuid);
            }

            String schemeType = drmInitData.schemeType;
            if(schemeType != null && !"cenc".equals(schemeType)) {
                return !"cbc1".equals(schemeType) && !"cbcs".equals(schemeType) && !"cens".equals(schemeType)?true:Util.SDK_INT >= 25;
            } else {
                return true;
            }
        }
    }

    /**
     * Does nothing unless preacquireSession has started the thread; releaseSession is called once
     * for each entry whose session has been built.
     */
    public void release() {
        if(preloadThread != null) { // initialised
            for (DrmInitData drmInitData : sessionsByInitData.keySet()) {
                DefaultDrmSession session = sessionsByInitData.get(drmInitData);
                if(session != null) {
                    releaseSession(session);
                }
            }
            synchronized (sessionsByInitData) {
                sessionsByInitData.clear();
            }
            // Drops preload tasks still waiting, so their placeholders are never filled.
            preloadHandler.removeCallbacksAndMessages(null);
            preloadHandler = null;
            preloadThread.quit();
            preloadThread = null;
        }
    }

    /**
     * Returns without effect for null or unsupported init data; at most one session is built for
     * each init data key until release().
     */
    public void preacquireSession(DrmInitData drmInitData) {
        if(drmInitData == null || !canAcquireSession(drmInitData)) {
            return;
        }

        if(preloadThread == null) {
            preloadThread = new HandlerThread("PreloadDrmSessionsHandlerThread");
            preloadThread.start();
            preloadHandler = new Handler(preloadThread.getLooper());
        }

        synchronized (sessionsByInitData) {
            // The null placeholder makes a second call with the same init data return before its
            // session exists.
            if(sessionsByInitData.containsKey(drmInitData)) {
                // pre-acquired session exists for given drmInitData. No need to create new one.
                return;
            } else {
                // insert a placeholder to avoid creating session for the same drmInitData until
                // the existing one is acquired
                sessionsByInitData.put(drmInitData, null);
            }
        }

        preloadHandler.post(() -> {
            // Acquires on the preload thread, so if this is the first acquisition the event
            // handler is bound to that thread's looper; the reference taken is held until
            // release().
            DefaultDrmSession session = (DefaultDrmSession<T>) acquireSessionInternal(Looper.myLooper(), drmInitData, true);
            // overwrites a placeholder created previously
            sessionsByInitData.put(drmInitData, session);
        });
    }

    /**
     * Holds only a message naming the UUID; its private constructor means only this manager
     * creates it.
     */
    public static final class MissingSchemeDataException extends Exception {
        private MissingSchemeDataException(UUID uuid) {
            super("Media does not support uuid: " + uuid);
        }
    }

    @SuppressLint("HandlerLeak")
    private class KeyResponseHandler extends Handler {

        public KeyResponseHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            byte[] sessionId = (byte[])msg.obj;
            if(sessionId == null) {
                return;
            }

            Iterator iterator = CustomDrmSessionManager.this.sessions.iterator();

            while(iterator.hasNext()) {
                DefaultDrmSession session = (DefaultDrmSession)iterator.next();
                if(session.hasSessionId(sessionId)) {
                    session.onMediaDrmEvent(msg.what);
                    return;
                }
            }

        }
    }

    /**
     * Posts each event to the key response handler as a message rather than handling it here, so
     * sessions receive it on that handler's looper.
     */
    private class MediaDrmEventListener implements ExoMediaDrm.OnEventListener<T> {
        private MediaDrmEventListener() {
        }

        @Override
        public void onEvent(ExoMediaDrm<? extends T> md, byte[] sessionId, int event, int extra, byte[] data) {
            if(CustomDrmSessionManager.this.mode == 0) {
                eventHandler.obtainMessage(event, sessionId).sendToTarget();
            }
        }
    }
}
