package com.garlavo.android.chromecast;

import com.google.android.gms.cast.framework.CastSession;
import com.garlavo.android.chromecast.interfaces.OnCastPlaybackStatusChangeListener;
import com.garlavo.android.chromecast.interfaces.OnCastVideoChangeListener;
import com.garlavo.android.chromecast.interfaces.SessionManagerListenerImpl;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.utils.CastLogger;

/**
 * The cast manager's own listener: writes every session, video and playback change to the cast
 * log.
 */
class NLCastEventListener extends SessionManagerListenerImpl
        implements OnCastVideoChangeListener, OnCastPlaybackStatusChangeListener {

    private static final CastLogger logger = CastLogger.create(NLCastEventListener.class);

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        logger.info("session started: {} on {}", sessionId, deviceName(session));
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        logger.warn("session start failed: {}", error);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        logger.info("session ended: {}", error);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        logger.info("session resumed on {} (suspended: {})", deviceName(session), wasSuspended);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        logger.warn("session resume failed: {}", error);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
        logger.info("session suspended: {}", reason);
    }

    @Override
    public void onVideoChange(NLCastProvider current, NLCastProvider last) {
        logger.info("video changed: {} -> {}",
                last == null ? null : last.getContentId(),
                current == null ? null : current.getContentId());
    }

    @Override
    public void onPlaybackStatusChange(int playbackStatus) {
        logger.info("playback status: {}", playbackStatus);
    }

    private static String deviceName(CastSession session) {
        return session != null && session.getCastDevice() != null ? session.getCastDevice().getFriendlyName() : null;
    }
}
