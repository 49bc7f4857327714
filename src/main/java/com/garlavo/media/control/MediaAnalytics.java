/*
 * Defines callbacks for playback events and three reusable pieces built on them. MediaAnalytics
 * hands out one MediaTracker per MediaControl and takes it back in destroyTracker. Each tracker
 * method receives one kind of event: lifecycle, seek, buffering, bitrate, codec, media data,
 * warning or error. SimpleMediaTracker ignores every event and can poll the player for its
 * position. WrappedMediaTracker forwards each event to one inner tracker. MergedMediaAnalytics
 * serves many analytics from one player, keeping each one's current tracker in an ordered map that
 * its merged tracker reads live.
 */
package com.garlavo.media.control;

import android.os.Bundle;

import com.garlavo.media.core.DataType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Factory for per-player trackers; MergedMediaAnalytics pairs each tracker it gets from
 * createTracker with a later destroyTracker on the same delegate.
 */
public interface MediaAnalytics {

    /**
     * May return null; MergedMediaAnalytics takes a null result to mean no new tracker and keeps
     * whatever it held before for that delegate.
     */
    MediaTracker createTracker(MediaControl player);

    /**
     * MergedMediaAnalytics calls this with null for a delegate that never produced a tracker, so
     * delegates used there must accept a null argument.
     */
    void destroyTracker(MediaTracker tracker);

    /**
     * Receiver of playback events; nothing here enforces an order between the calls, so
     * implementations must cope with any sequence.
     */
    interface MediaTracker {

        String KEY_EXTRAS_WHAT = "what";
        String KEY_EXTRAS_VALUE = "value";

        String EXTRAS_AUDIO_TRACK = "audio_track";
        String EXTRAS_TEXT_TRACK = "text_track";

        void trackOpen();

        void trackPreparing();

        void trackPrepared(long duration);

        void trackPause(boolean isUser);

        void trackResume(boolean isUser);

        void trackSeek(long position);

        void trackSeekCompleted();

        void trackCompletion();

        void trackReset(boolean isUser);

        void trackBufferStart();

        void trackBufferComplete(long duration);

        void trackBitrateSwitched(DataType.IdBitrate idBitrate);

        void trackBitrateChanged(int bitrate);

        void trackRelease(boolean isUser);

        void trackCodecInformationReady(Map<String, String> codecInformation);

        void trackMedia(Bundle data);

        void trackWarning(String message);

        void trackError(boolean fatal);
    }

    /**
     * Base tracker whose event methods all do nothing, so subclasses override only the events they
     * need; it also owns at most one position listener registered on mPlayer.
     */
    class SimpleMediaTracker implements MediaTracker {

        /**
         * Player polled for position; fixed at construction and used only by the start and stop
         * methods.
         */
        protected final MediaControl mPlayer;
        /**
         * Listener currently handed to mPlayer, or null when polling is stopped or was never
         * started; created lazily and reused across start calls.
         */
        private MediaControl.OnPositionUpdateListener mOnPositionUpdateListener;

        public SimpleMediaTracker(MediaControl player) {
            this.mPlayer = player;
        }

        /**
         * Hook run from the position listener with each reported position in milliseconds; it is
         * empty here, so polling has no visible effect until a subclass overrides it.
         */
        protected void trackPositionUpdate(long milliseconds) {
        }

        public void startUpdatePosition() {
            // Uses a default interval value of 500.
            startUpdatePosition(500L);
        }

        public void startUpdatePosition(long interval) {
            // Reusing the existing listener means repeated calls hand the same instance to the
            // player, which is the one stopUpdatePosition later removes.
            MediaControl.OnPositionUpdateListener listener = mOnPositionUpdateListener;
            if (listener == null) {
                listener = new MediaControl.OnPositionUpdateListener() {
                    @Override
                    public void onPositionUpdate(long milliseconds) {
                        trackPositionUpdate(milliseconds);
                    }
                };
                mOnPositionUpdateListener = listener;
            }
            // Runs on every call, including when the listener was already registered by an earlier
            // call.
            mPlayer.addOnPositionUpdateListener(listener, interval);
        }

        public void stopUpdatePosition() {
            MediaControl.OnPositionUpdateListener listener = mOnPositionUpdateListener;
            if (listener != null) {
                // Nulling the field afterwards makes the next startUpdatePosition build a fresh
                // listener; a stop without a prior start does nothing.
                mPlayer.removeOnPositionUpdateListener(listener);
                mOnPositionUpdateListener = null;
            }
        }

        @Override
        public void trackOpen() {
        }

        @Override
        public void trackPreparing() {
        }

        @Override
        public void trackPrepared(long duration) {
        }

        @Override
        public void trackPause(boolean isUser) {
        }

        @Override
        public void trackResume(boolean isUser) {

        }

        @Override
        public void trackSeek(long position) {
        }

        @Override
        public void trackSeekCompleted() {
        }

        @Override
        public void trackCompletion() {
        }

        @Override
        public void trackReset(boolean isUser) {
        }

        @Override
        public void trackBufferStart() {
        }

        @Override
        public void trackBufferComplete(long duration) {
        }

        @Override
        public void trackBitrateSwitched(DataType.IdBitrate idBitrate) {
        }

        @Override
        public void trackBitrateChanged(int bitrate) {
        }

        @Override
        public void trackRelease(boolean isUser) {
        }

        @Override
        public void trackCodecInformationReady(Map<String, String> codecInformation) {
        }

        @Override
        public void trackMedia(Bundle data) {
        }

        @Override
        public void trackWarning(String message) {
        }

        @Override
        public void trackError(boolean fatal) {
        }
    }

    /**
     * Forwarding tracker: each event goes to mInnerTracker when it is set and is dropped when it
     * is null.
     */
    class WrappedMediaTracker implements MediaTracker {

        /**
         * Delegate assigned by subclasses, since no setter exists here; it may be swapped or
         * cleared at any time because each method rereads it.
         */
        protected MediaTracker mInnerTracker;

        @Override
        public void trackOpen() {
            // The same null check in every method makes a wrapper without an inner tracker behave
            // as a no-op tracker.
            if (mInnerTracker != null) {
                mInnerTracker.trackOpen();
            }
        }

        @Override
        public void trackPreparing() {
            if (mInnerTracker != null) {
                mInnerTracker.trackPreparing();
            }
        }

        @Override
        public void trackPrepared(long duration) {
            if (mInnerTracker != null) {
                mInnerTracker.trackPrepared(duration);
            }
        }

        @Override
        public void trackPause(boolean isUser) {
            if (mInnerTracker != null) {
                mInnerTracker.trackPause(isUser);
            }
        }

        @Override
        public void trackResume(boolean isUser) {
            if (mInnerTracker != null) {
                mInnerTracker.trackResume(isUser);
            }
        }

        @Override
        public void trackSeek(long position) {
            if (mInnerTracker != null) {
                mInnerTracker.trackSeek(position);
            }
        }

        @Override
        public void trackSeekCompleted() {
            if (mInnerTracker != null) {
                mInnerTracker.trackSeekCompleted();
            }
        }

        @Override
        public void trackCompletion() {
            if (mInnerTracker != null) {
                mInnerTracker.trackCompletion();
            }
        }

        @Override
        public void trackReset(boolean isUser) {
            if (mInnerTracker != null) {
                mInnerTracker.trackReset(isUser);
            }
        }

        @Override
        public void trackBufferStart() {
            if (mInnerTracker != null) {
                mInnerTracker.trackBufferStart();
            }
        }

        @Override
        public void trackBufferComplete(long duration) {
            if (mInnerTracker != null) {
                mInnerTracker.trackBufferComplete(duration);
            }
        }

        @Override
        public void trackBitrateSwitched(DataType.IdBitrate idBitrate) {
            if (mInnerTracker != null) {
                mInnerTracker.trackBitrateSwitched(idBitrate);
            }
        }

        @Override
        public void trackBitrateChanged(int bitrate) {
            if (mInnerTracker != null) {
                mInnerTracker.trackBitrateChanged(bitrate);
            }
        }

        @Override
        public void trackRelease(boolean isUser) {
            if (mInnerTracker != null) {
                mInnerTracker.trackRelease(isUser);
            }
        }

        @Override
        public void trackCodecInformationReady(Map<String, String> codecInformation) {
            if (mInnerTracker != null) {
                mInnerTracker.trackCodecInformationReady(codecInformation);
            }
        }

        @Override
        public void trackMedia(Bundle data) {
            if (mInnerTracker != null) {
                mInnerTracker.trackMedia(data);
            }
        }

        @Override
        public void trackWarning(String message) {
            if (mInnerTracker != null) {
                mInnerTracker.trackWarning(message);
            }
        }

        @Override
        public void trackError(boolean fatal) {
            if (mInnerTracker != null) {
                mInnerTracker.trackError(fatal);
            }
        }
    }

    /**
     * Combines several MediaAnalytics into one. createTracker asks each delegate for a tracker and
     * returns one MergedMediaTracker that sends every event to all of them, and destroyTracker
     * gives each delegate back its own tracker.
     */
    class MergedMediaAnalytics implements MediaAnalytics {

        /**
         * Maps each delegate to its current tracker, which is null until createTracker succeeds
         * for it and again after destroyTracker; LinkedHashMap keeps insertion order, which is
         * also the order events are delivered in.
         */
        private final Map<MediaAnalytics, MediaTracker> mMediaAnalytics;

        public MergedMediaAnalytics() {
            mMediaAnalytics = new LinkedHashMap<>();
        }

        /**
         * Registers a delegate with no tracker yet, so it receives events only after the next
         * createTracker. Adding one that is already present keeps its position but sets its
         * tracker entry to null.
         */
        public void add(MediaAnalytics analytics) throws NullPointerException {
            if (analytics == null) {
                throw new NullPointerException("Analytics can not be null.");
            }

            mMediaAnalytics.put(analytics, null);
        }

        /**
         * Null is ignored. A delegate holding a tracker gets destroyTracker for it before being
         * dropped, and because the merged tracker reads the map live it stops receiving events at
         * once.
         */
        public void remove(MediaAnalytics analytics) {
            if (analytics == null) {
                return;
            }

            final Map<MediaAnalytics, MediaTracker> mediaAnalytics = mMediaAnalytics;
            MediaTracker tracker = mediaAnalytics.get(analytics);
            if (tracker != null) {
                analytics.destroyTracker(tracker);
            }

            mediaAnalytics.remove(analytics);
        }

        @Override
        public MediaTracker createTracker(MediaControl player) {
            final Map<MediaAnalytics, MediaTracker> mediaAnalytics = mMediaAnalytics;
            MediaTracker tracker;
            // setValue during iteration is not a structural change, so it does not trigger
            // ConcurrentModificationException.
            for (Map.Entry<MediaAnalytics, MediaTracker> entry : mediaAnalytics.entrySet()) {
                tracker = entry.getKey().createTracker(player);
                // A null result leaves the previous value in place, which is still null for a
                // newly added delegate.
                if (tracker != null) {
                    entry.setValue(tracker);
                }
            }

            // values() is a live view, not a copy, so the returned tracker sees later add, remove
            // and destroyTracker changes. Null comes back only when no delegate is registered;
            // with two delegates where one returns null, the merged tracker forwards to just one.
            return mediaAnalytics.isEmpty() ? null : new MergedMediaTracker(mediaAnalytics.values());
        }

        @Override
        public void destroyTracker(MediaTracker tracker) {
            final Map<MediaAnalytics, MediaTracker> mediaAnalytics = mMediaAnalytics;
            for (Map.Entry<MediaAnalytics, MediaTracker> entry : mediaAnalytics.entrySet()) {
                MediaAnalytics analytics = entry.getKey();
                // The argument is replaced by each entry's own tracker, so the tracker the caller
                // passes in has no effect; every delegate is told to destroy its own current
                // tracker.
                tracker = entry.getValue();
                if (tracker != null) {
                    entry.setValue(null);
                }

                // Called for every registered delegate, with null when it holds no tracker.
                analytics.destroyTracker(tracker);
            }
        }

        /**
         * Delivers each event to every non-null tracker in the collection, in its iteration order.
         */
        private static final class MergedMediaTracker implements MediaTracker {

            /**
             * Backed by the map's values view; null entries belong to delegates without a tracker
             * and are skipped.
             */
            private final Collection<MediaTracker> mTrackers;

            MergedMediaTracker(Collection<MediaTracker> innerTrackers) {
                mTrackers = innerTrackers;
            }

            @Override
            public void trackOpen() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackOpen();
                    }
                }
            }

            @Override
            public void trackPreparing() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackPreparing();
                    }
                }
            }

            @Override
            public void trackPrepared(long duration) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackPrepared(duration);
                    }
                }
            }

            @Override
            public void trackPause(boolean isUser) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackPause(isUser);
                    }
                }
            }

            @Override
            public void trackResume(boolean isUser) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackResume(isUser);
                    }
                }
            }

            @Override
            public void trackSeek(long position) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackSeek(position);
                    }
                }
            }

            @Override
            public void trackSeekCompleted() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackSeekCompleted();
                    }
                }
            }

            @Override
            public void trackCompletion() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackCompletion();
                    }
                }
            }

            @Override
            public void trackReset(boolean isUser) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackReset(isUser);
                    }
                }
            }

            @Override
            public void trackBufferStart() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBufferStart();
                    }
                }
            }

            @Override
            public void trackBufferComplete(long duration) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBufferComplete(duration);
                    }
                }
            }

            @Override
            public void trackBitrateSwitched(DataType.IdBitrate idBitrate) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBitrateSwitched(idBitrate);
                    }
                }
            }

            @Override
            public void trackBitrateChanged(int bitrate) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBitrateChanged(bitrate);
                    }
                }
            }

            @Override
            public void trackRelease(boolean isUser) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackRelease(isUser);
                    }
                }
            }

            @Override
            public void trackCodecInformationReady(Map<String, String> codecInformation) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackCodecInformationReady(codecInformation);
                    }
                }
            }

            @Override
            public void trackMedia(Bundle data) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackMedia(data);
                    }
                }
            }

            @Override
            public void trackWarning(String message) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackWarning(message);
                    }
                }
            }

            @Override
            public void trackError(boolean fatal) {
                // No exception is caught, so a tracker that throws stops delivery to the trackers
                // after it; this holds for every method here.
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackError(fatal);
                    }
                }
            }
        }
    }
}
