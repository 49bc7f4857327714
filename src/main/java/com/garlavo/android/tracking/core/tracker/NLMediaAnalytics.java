/*
 * Adapts a player's MediaAnalytics callbacks to the tracking library. createTracker builds a
 * NeuPlayerMediaTracker for a MediaControl; that tracker gets an NLCollectorCenter from NLTracking
 * and forwards player events to it, while a NeuPlayerInfoProvider answers the center's questions
 * about position, bitrate and display state. Player callbacks other than open are ignored until
 * trackOpen starts a session, and release ends it. Ad start, ad completion and extra params go to
 * the center through the current tracker, and destroyTracker ends any open session and drops all
 * held state.
 */
package com.garlavo.android.tracking.core.tracker;

import android.os.Bundle;

import com.garlavo.android.tracking.core.NLPlayerInfoProvider;
import com.garlavo.android.tracking.core.NLTracking;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaAdParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;
import com.garlavo.media.control.MediaAnalytics;
import com.garlavo.media.control.MediaConfigurator;
import com.garlavo.media.control.MediaControl;
import com.garlavo.media.control.MediaError;
import com.garlavo.media.core.DataType;

import java.util.List;
import java.util.Map;

/**
 * A MediaAnalytics implementation for NeuPlayer Android.
 */
public class NLMediaAnalytics implements MediaAnalytics {

    /**
     * Divisor from player bitrates to the kbps values sent on; a bitrate of 2500000 becomes 2500.
     */
    private static final int BITRATE_KBPS = 1000;

    private NLTrackingMediaAdParams mMediaAdParams;
    private NeuPlayerMediaTracker mMediaTracker;
    /**
     * Passed to the center by trackOpen; null after destroyTracker.
     */
    private NLTrackingMediaParams mParams;

    public NLMediaAnalytics(NLTrackingMediaParams params) {
        mParams = params;
    }

    @Override
    public MediaTracker createTracker(MediaControl control) {
        mMediaTracker = new NeuPlayerMediaTracker(control);
        return mMediaTracker;
    }

    @Override
    public void destroyTracker(MediaTracker tracker) {
        // Acts on the most recently created tracker, whatever tracker argument is given.
        if (mMediaTracker != null) {
            mMediaTracker.destroy();
        }
        mParams = null;
        mMediaTracker = null;
        mMediaAdParams = null;
    }

    public void trackAdComplete() {
        // Needs an earlier trackAdStart. A new params object is built from the stored one and
        // marked COMPLETE, and clearing the stored params afterwards makes a repeated call do
        // nothing.
        if (mMediaTracker != null && mMediaAdParams != null) {
            final NLTrackingMediaAdParams params = new NLTrackingMediaAdParams(mMediaAdParams);
            params.setMediaAction("COMPLETE");
            mMediaTracker.trackMedia(params);
            mMediaAdParams = null;
        }
    }

    /**
     * Track an ad start.
     *
     * @param params media ad params.
     */
    public void trackAdStart(NLTrackingMediaAdParams params) {
        // Ad params are remembered only when a tracker exists, so trackAdComplete has nothing to
        // complete for a start that was not sent.
        if (mMediaTracker != null) {
            mMediaTracker.trackMedia(params);
            mMediaAdParams = params;
        }
    }

    /**
     * Update tracking media parameters.
     *
     * @param params the additional media parameters
     */
    public void updateParams(NLTrackingBasicParams params) {
        if (mMediaTracker != null) {
            mMediaTracker.updateParams(params);
        }
    }

    private class NeuPlayerInfoProvider implements NLPlayerInfoProvider {
        /**
         * True when the player was configured with a positive default bandwidth or last switched
         * to a positive bitrate; getBitrateMode reports it as "1", otherwise "0".
         */
        private boolean mBitrateManual;
        private int mDefaultBitrate;
        private MediaControl mPlayer;

        NeuPlayerInfoProvider(MediaControl control) {
            mPlayer = control;
            mDefaultBitrate = getDefaultBitrate(control);
            mBitrateManual = mDefaultBitrate > 0;
        }

        private int getBitrate(MediaControl control, int defaultBitrate) {
            final DataType.IdBitrate idBitrate = control.getCurrentBitrate();
            // Falls back to the default when the player has no current bitrate, so null with a
            // default of 0 yields 0, while a current bitrate of 1200000 yields 1200.
            return idBitrate == null ? defaultBitrate : (idBitrate.bitrate / BITRATE_KBPS);
        }

        /**
         * Returns 0 when there is no control or no configurator, which leaves the bitrate mode at
         * "0".
         */
        private int getDefaultBitrate(MediaControl control) {
            if (control != null) {
                final MediaConfigurator configurator = control.getConfigurator();
                if (configurator != null) {
                    return configurator.getDefaultBandwidth();
                }
            }
            return 0;
        }

        @Override
        public int getBandwidth() {
            return mPlayer.getBandwidth();
        }

        @Override
        public String getBitrateMode() {
            return mBitrateManual ? "1" : "0";
        }

        @Override
        public Map<String, String> getCodecInfo() {
            return mPlayer.getCodecInformation();
        }

        @Override
        public int getCurrentBitrate() {
            return getBitrate(mPlayer, mDefaultBitrate);
        }

        @Override
        public long getCurrentPosition() {
            return mPlayer.getCurrentPosition();
        }

        @Override
        public int getDropFrameCount() {
            return mPlayer.getDropFrameCount();
        }

        @Override
        public String getMultiCDNBytesString() {
            return mPlayer.getMultiCDNBytesString();
        }

        @Override
        public String getPlayerVersion() {
            return "18.9.5";
        }

        @Override
        public String getWindowMode() {
            return mPlayer.isFullScreen()
                    ? "fullscreen" : "normal";
        }

        void switchBitrate(DataType.IdBitrate idBitrate) {
            mBitrateManual = idBitrate != null && idBitrate.bitrate > 0;
        }
    }

    private class NeuPlayerMediaTracker extends SimpleMediaTracker {
        /**
         * Set by buffer start and cleared by buffer complete, open, reset and release, so a
         * buffer-complete is forwarded only after a matching start.
         */
        private boolean mBuffering;
        private NLCollectorCenter mCenter;
        private NeuPlayerInfoProvider mPlayerInfoProvider;
        /**
         * Gate for every player callback except trackOpen; set by trackOpen and cleared by
         * trackRelease.
         */
        private boolean mSessionStarted;

        NeuPlayerMediaTracker(MediaControl player) {
            super(player);
            mBuffering = false;
            mSessionStarted = false;
            // The cast requires NLTracking's media tracker to be an NLCollectorCenter; any other
            // type throws ClassCastException here.
            mCenter = (NLCollectorCenter) NLTracking.getInstance().createMediaTracker();
            mPlayerInfoProvider = new NeuPlayerInfoProvider(mPlayer);
            // The player's data source is written into the outer params before trackOpen sends
            // them.
            if (NLMediaAnalytics.this.mParams != null) {
                NLMediaAnalytics.this.mParams.setDataSource(mPlayer.getMediaRequest().getDataSource());
            }
        }

        void destroy() {
            // Ends the session if one is open. Afterwards the gated callbacks return early, and
            // trackMedia and updateParams find the center null.
            trackRelease(false);
            mCenter = null;
            mPlayerInfoProvider = null;
        }

        @Override
        public void trackBitrateChanged(int oldBitrateId) {
            if (!mSessionStarted) {
                return;
            }
            // The old bitrate is looked up by id in the player's list, and nothing is sent if the
            // list is null or has no such id; for id 3 with bitrate 1200000 the center receives
            // 1200.
            List<DataType.IdBitrate> bitrates = mPlayer.getBitrates();
            if (bitrates != null) {
                for (DataType.IdBitrate bitrate : bitrates) {
                    if (bitrate.id == oldBitrateId) {
                        mCenter.trackBitrateChanged(bitrate.bitrate / BITRATE_KBPS);
                        break;
                    }
                }
            }
        }

        @Override
        public void trackBitrateSwitched(DataType.IdBitrate bitrate) {
            if (!mSessionStarted) {
                return;
            }
            if (mPlayerInfoProvider != null) {
                mPlayerInfoProvider.switchBitrate(bitrate);
            }
        }

        @Override
        public void trackBufferComplete(long trackedBufferLength) {
            if (mSessionStarted && mBuffering) {
                mBuffering = false;
                mCenter.trackBufferComplete(trackedBufferLength);
            }
        }

        @Override
        public void trackBufferStart() {
            if (!mSessionStarted) {
                return;
            }
            mBuffering = true;
            mCenter.trackBufferStart();
        }

        @Override
        public void trackCompletion() {
            if (!mSessionStarted) {
                return;
            }
            mCenter.trackComplete();
        }

        @Override
        public void trackError(boolean isFatal) {
            if (!mSessionStarted) {
                return;
            }
            // Non-fatal errors are not forwarded. The code is the error's extra value as text, and
            // both values are null when the player has no last error.
            if (isFatal) {
                final MediaError error = mPlayer.getLastError();
                mCenter.trackError(error != null ? String.valueOf(error.extra) : null,
                        error != null ? error.message : null);
            }
        }

        @Override
        public void trackMedia(Bundle extras) {
            if (!mSessionStarted) {
                return;
            }
        }

        /**
         * Not gated on the session, so ad events are sent whenever a center is held.
         */
        void trackMedia(NLTrackingBasicParams event) {
            if (mCenter != null) {
                mCenter.trackMediaEvent(event);
            }
        }

        @Override
        public void trackOpen() {
            // Runs even when a session is already open, so opening again without a release starts
            // a new session at the center.
            mCenter.trackSessionStart(NLMediaAnalytics.this.mParams, mPlayerInfoProvider);
            mSessionStarted = true;
            mBuffering = false;
        }

        @Override
        public void trackPause(boolean seeking) {
            if (!mSessionStarted) {
                return;
            }
            mCenter.trackPause();
        }

        @Override
        public void trackPrepared(long duration) {
            if (!mSessionStarted) {
                return;
            }
            // The duration argument is passed as the media type, the live flag gives stream type
            // "0" for live and "1" otherwise, and the length comes from the player's getDuration.
            mCenter.trackPrepared((int) duration,
                    mPlayer.isLive() ? "0" : "1",
                    mPlayer.getDuration());
        }

        @Override
        public void trackRelease(boolean releaseForPlayback) {
            if (!mSessionStarted) {
                return;
            }
            mCenter.trackSessionEnd();
            mSessionStarted = false;
            mBuffering = false;
        }

        @Override
        public void trackReset(boolean releaseForPlayback) {
            if (!mSessionStarted) {
                return;
            }
            // A reset keeps the session open and only clears the buffering flag.
            mCenter.trackReset();
            mBuffering = false;
        }

        @Override
        public void trackResume(boolean seeking) {
            if (!mSessionStarted) {
                return;
            }
            mCenter.trackResume();
        }

        @Override
        public void trackSeek(long destination) {
            if (!mSessionStarted) {
                return;
            }
            mCenter.trackSeekStart(destination);
        }

        @Override
        public void trackSeekCompleted() {
            if (!mSessionStarted) {
                return;
            }
            mCenter.trackSeekCompleted();
        }

        @Override
        public void trackWarning(String warning) {
            if (!mSessionStarted) {
                return;
            }
            mCenter.trackWarning(warning);
        }

        void updateParams(NLTrackingBasicParams params) {
            if (mCenter != null) {
                mCenter.updateParams(params);
            }
        }
    }
}
