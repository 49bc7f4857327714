/*
 * Fans each media playback event out to a list of NLCollectorExecutor instances that all share one
 * BaseMediaCollector. For most events the collector is first told of the change, then
 * collectPending takes one snapshot of its data, and every executor receives its own HashMap copy
 * of that snapshot with the event's arguments. Executors are registered with addCollectorExecutor,
 * which also hands them the shared collector, and removal detaches it again. A session runs from
 * trackSessionStart, which stores a copy of the media params, to trackSessionEnd, which does
 * nothing unless such params are held.
 */
package com.garlavo.android.tracking.core.tracker;

import android.content.Context;

import com.garlavo.android.tracking.core.NLMediaTracker;
import com.garlavo.android.tracking.core.NLPlayerInfoProvider;
import com.garlavo.android.tracking.core.assist.BaseMediaCollector;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NLCollectorCenter implements NLMediaTracker {

    private static final String TAG = "NLTracking_CollectorCenter";
    /**
     * Registered executors in the order they were added, which is the order events reach them; an
     * empty list makes collectPending return an empty map and isEnabled return false.
     */
    private ArrayList<NLCollectorExecutor> mCollectorTrackers = new ArrayList<>();
    /**
     * Shared by every executor and assigned only in the constructor, so the null checks below
     * cannot find it null through this class's own code.
     */
    private BaseMediaCollector mCollector;

    private NLTrackingBasicParams mExtrasParams;
    private NLTrackingMediaParams mMediaParams;

    public NLCollectorCenter(Context appContext) {
        mCollector = new BaseMediaCollector(appContext);
    }

    /**
     * Returns a read-only view of the collector's current data, or an empty map when there is no
     * collector or no executor, so no collection work is done when nobody would receive it.
     * Callers copy it into a HashMap per executor, which lets an executor add keys (trackPrepared
     * adds _heartbeatValue) without affecting the others.
     */
    private Map<String, Object> collectPending() {
        if(mCollector == null){
            return Collections.emptyMap();
        }

        if (mCollectorTrackers.isEmpty()) {
            return Collections.emptyMap();
        }

        return Collections.unmodifiableMap(mCollector.collect());
    }

    public void addCollectorExecutor(NLCollectorExecutor executor) {
        executor.setMediaCollector(mCollector);
        mCollectorTrackers.add(executor);
    }

    public boolean isEnabled() {
        return !mCollectorTrackers.isEmpty();
    }

    public void removeCollectorExecutor(NLCollectorExecutor executor) {
        // Detaching the collector returns whatever the executor still holds, and any such entries
        // are cleared before the executor leaves the list.
        final Map<String, Object> remains = executor.setMediaCollector(null);
        if (remains != null && !remains.isEmpty()) {
            for (String key : remains.keySet()) {
                remains.remove(key);
            }
        }
        mCollectorTrackers.remove(executor);
    }

    @Override
    public void trackBitrateChanged(int bitRateKbps) {
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackBitrateChanged(bitRateKbps, new HashMap<>(extra));
        }
    }

    @Override
    public void trackBufferComplete(long bufferLength) {
        // The collector is updated before the snapshot, so the data sent with the event already
        // reflects it; the same order is kept for complete, error, pause, prepared, resume,
        // session end and session start.
        mCollector.mediaBuffer(bufferLength);
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackBufferComplete(bufferLength, new HashMap<>(extra));
        }
    }

    @Override
    public void trackBufferStart() {
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackBufferStart( new HashMap<>(extra));
        }
    }

    @Override
    public void trackComplete() {
        mCollector.mediaComplete();
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackComplete( new HashMap<>(extra));
        }
    }

    @Override
    public void trackError(String errorCode, String errorMessage) {
        mCollector.mediaError(errorCode, errorMessage);
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackError(errorCode, errorMessage, new HashMap<>(extra));
        }
    }

    @Override
    public void trackMediaEvent(NLTrackingBasicParams params) {
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackMediaEvent(params, new HashMap<>(extra));
        }
    }

    @Override
    public void trackPause() {
        mCollector.mediaPaused();
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackPause(new HashMap<>(extra));
        }
    }

    @Override
    public void trackPrepared(int mediaType, String streamType, long streamLength) {
        // mediaType goes only to the collector; executors receive just the stream type and length.
        mCollector.mediaPrepared(mediaType, streamType, streamLength);
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackPrepared(streamType, streamLength, new HashMap<>(extra));
        }
    }

    public void trackReset() {
        // Only the collector's state is reset here; no snapshot is taken and no executor method is
        // called.
        mCollector.mediaReset();
    }

    @Override
    public void trackResume() {
        mCollector.mediaResume();
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackResume(new HashMap<>(extra));
        }
    }

    @Override
    public void trackSeekCompleted() {
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackSeekCompleted(new HashMap<>(extra));
        }
    }

    @Override
    public void trackSeekStart(long position) {
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackSeekStart(position, new HashMap<>(extra));
        }
    }

    @Override
    public void trackSessionEnd() {
        // mMediaParams is set only by trackSessionStart, so an end with no started session, or a
        // second end, returns before touching the collector or the executors.
        if (mMediaParams == null) {
            return;
        }
        mCollector.mediaRelease();
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackSessionEnd( new HashMap<>(extra));
        }
        mMediaParams = null;
        mExtrasParams = null;
    }

    @Override
    public void trackSessionStart(NLTrackingMediaParams params, NLPlayerInfoProvider provider) {
        // The collector gets the stored copy, while executors receive the caller's original params
        // object.
        mMediaParams = new NLTrackingMediaParams(params);
        mCollector.mediaOpened(mMediaParams, provider);
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackSessionStart(params, provider, new HashMap<>(extra));
        }
    }

    @Override
    public void trackWarning(String warning) {
        Map<String, Object> extra = collectPending();
        for (NLCollectorExecutor tracker : mCollectorTrackers) {
            tracker.trackWarning(warning, new HashMap<>(extra));
        }
    }

    @Override
    public void updateParams(NLTrackingBasicParams extras) {
        mExtrasParams = extras;
        if (mCollector != null) {
            mCollector.updateParams(mExtrasParams);
        }
    }
}
