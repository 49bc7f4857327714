/*
 * Supplies seek-bar thumbnails for a stream position by mapping the position to a WebVTT thumbnail
 * track through the info listener, loading and cropping that track on a two-thread background
 * pool, and caching the result per track URL. Only one request is kept pending at a time: each new
 * request fails the previous pending listener, and when a load finishes on the main looper the
 * pending request is replayed against the cache. In-flight loads are tracked in a four-entry LRU
 * keyed by track URL, so a fifth distinct track evicts the oldest and tries to pull its task from
 * the executor queue.
 */
package com.garlavo.media.control.impl.webvtt;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.collection.LruCache;

import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.impl.CommonThumbnailsSeekBar;
import com.garlavo.media.core.DataType;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WebvttThumbnailProvider implements CommonThumbnailsSeekBar.ThumbnailProvider {
    private final Handler mHandler;
    /**
     * Holds at most four in-flight load tasks by track URL; an entry here is what stops a second
     * load of the same URL from being queued.
     */
    private final FlyVttCache mFlying = new FlyVttCache(4);
    private final ThreadPoolExecutor mExecutor;
    /**
     * Loaded tracks keyed by URL; written from pool threads and read by provideThumbnail, so a
     * concurrent map is used.
     */
    private final ConcurrentHashMap<String, WebvttThumbnails> mThumbnails = new ConcurrentHashMap<>();
    private String TAG = "vtt";
    private boolean mTrackingTouch = false;
    private final String mImageServer;
    private final VideoController.ThumbnailSelector.OnThumbnailInfoListener mInfoListener;
    /**
     * The single outstanding request; a position of -1 or a null listener means there is none.
     */
    private DataType.IdThumbnail mPendingStream;
    private long mPendingPos;
    private CommonThumbnailsSeekBar.ThumbnailProvider.OnThumbnailListener mPendingListener;

    public WebvttThumbnailProvider(final String imageServer, final VideoController.ThumbnailSelector.OnThumbnailInfoListener infoListener) {
        mImageServer = imageServer;
        mInfoListener = infoListener;
        mHandler = new Handler(Looper.getMainLooper());
        // ThreadPoolExecutor puts each Runnable straight into this queue, so queued items must be
        // Comparable, which VttThumbnailsTask is. With two core threads the first two tasks start
        // at once and only later ones wait here, newest first.
        final PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
        mExecutor = new ThreadPoolExecutor(2, 2,
                0L, TimeUnit.MILLISECONDS, queue);
    }

    private void addPending(final DataType.IdThumbnail stream, final long pos, final OnThumbnailListener listener) {
        // An earlier pending listener is told it failed, with immediate set to true, before being
        // replaced, so a superseded caller still gets a callback.
        notifyFailed(mPendingListener, true);
        mPendingStream = stream;
        mPendingPos = pos;
        mPendingListener = listener;
    }

    private void clearPending() {
        addPending(null, -1, null);
    }

    private void executePending() {
        // Replays only once no load is in flight; the finished load has filled mThumbnails, so the
        // replay normally takes the cache branch.
        if (mPendingPos >= 0 && mPendingListener != null && mFlying.size() <= 0) {
            final OnThumbnailListener listener = mPendingListener;
            // Cleared before the call so the addPending inside provideThumbnail does not report
            // this same listener as failed.
            mPendingListener = null;
            provideThumbnail(mPendingStream, mPendingPos, listener);
        }
    }

    private void notifyFailed(final CommonThumbnailsSeekBar.ThumbnailProvider.OnThumbnailListener listener, final boolean immediate) {
        if (listener != null) {
            listener.onFailed(immediate);
        }
    }

    public boolean isTrackingTouch() {
        return mTrackingTouch;
    }

    @Override
    public boolean provideThumbnail(final DataType.IdThumbnail stream, final long pos, final CommonThumbnailsSeekBar.ThumbnailProvider.OnThumbnailListener listener) {
        if (listener == null) {
            return false;
        }
        if (stream == null) {
            notifyFailed(listener, false);
            return false;
        }
        // Maps stream id and position to the track covering it; its uri is the cache key and
        // actualStartTime goes to the decoder.
        final DataType.MetaDataInfo thumb = mInfoListener.getMetadataInfoByTime(stream.id, pos);
        if (thumb == null) {
            notifyFailed(listener, false);
            return false;
        }
        addPending(stream, pos, listener);
        String vttUrl = thumb.uri;
        long actualStartTime = thumb.actualStartTime;
        if (mThumbnails.containsKey(vttUrl)) {
            final WebvttThumbnails webvtt = mThumbnails.get(vttUrl);
            final WebvttThumbnailCue cue = webvtt.provideThumbnail(pos);
            if (cue != null) {
                Log.d(TAG, "requestPosition:" + thumb.requestPosition + " url:" + thumb.uri + " startTime" + cue.startTime / 1000 + " path:" + cue.path);
                // The cue start is divided by 1000 before reporting, e.g. a cue starting at 65000
                // is reported as 65.
                listener.onSuccess(cue.startTime / 1000, cue.bitmap);
            } else {
                notifyFailed(listener, false);
            }
            // This listener already has its answer, so it is detached first; otherwise
            // clearPending would also call onFailed on it.
            mPendingListener = null;
            clearPending();
        } else {
            // A load for this track is already queued or running; the request stays pending and is
            // answered when that load finishes.
            if (mFlying.get(vttUrl) != null) {
                return true;
            }
            Log.d(TAG, "fly:" + vttUrl);
            final Runnable task = new VttThumbnailsTask(vttUrl, actualStartTime);
            // Registered before execute so that an eviction can find and dequeue this exact task
            // object.
            mFlying.put(vttUrl, task);
            mExecutor.execute(task);
        }
        return true;
    }

    public void reset() {
        stopTrackingTouch();
        mFlying.evictAll();
        mThumbnails.clear();
        // shutdownNow interrupts running loads and drops queued ones.
        mExecutor.shutdownNow();
    }

    public void startTrackingTouch() {
        // Starting and stopping touch tracking both drop any pending request, failing its
        // listener.
        clearPending();
        mTrackingTouch = true;
    }

    public void stopTrackingTouch() {
        clearPending();
        mTrackingTouch = false;
    }

    private class FlyVttCache extends LruCache<String, Runnable> {
        FlyVttCache(final int maxSize) {
            super(maxSize);
        }

        @Override
        protected void entryRemoved(final boolean evicted, final String key, final Runnable oldValue, final Runnable newValue) {
            // Only LRU evictions cancel; the explicit remove after a load finishes reports evicted
            // as false and leaves the executor alone.
            if (evicted && oldValue != null) {
                boolean remove = mExecutor.remove(oldValue);
                Log.d(TAG, "remove fly:" + remove + " " + key);
            }
        }
    }

    private class VttThumbnailsTask implements Comparable<VttThumbnailsTask>, Runnable {
        private final long elapsedRealtime;
        private String vttUrl;
        private long actualStartTime;

        VttThumbnailsTask(final String vtt, final long startTime) {
            vttUrl = vtt;
            actualStartTime = startTime;
            // Creation time is what compareTo orders the queue by.
            elapsedRealtime = SystemClock.elapsedRealtime();
        }

        private void notifyVttSuccess(final WebvttThumbnails thumbnails) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This callback runs on the main looper, so mFlying and the pending fields are
                    // updated there after each load.
                    mFlying.remove(vttUrl);
                    Log.d(TAG, "finish fly:" + vttUrl);
                    if (thumbnails != null) {
                        executePending();
                    } else if (mFlying.size() <= 0) {
                        clearPending();
                    }
                }
            });
        }

        // Newer tasks are ordered first in the queue.
        @Override
        public int compareTo(final VttThumbnailsTask another) {
            if (elapsedRealtime > another.elapsedRealtime) {
                return -1;
            } else {
                return 1;
            }
        }

        @Override
        public void run() {
            // Runs on a pool thread: parses the track and downloads its sprite images before the
            // result is published.
            final WebvttThumbnails thumbnails = new WebvttThumbnailDecoder().loadWebvtt(mImageServer, vttUrl, actualStartTime);
            if (thumbnails != null) {
                thumbnails.prepareThumbnails();
                // Stored under the decoder's vttUrl, which has to equal thumb.uri for the lookup
                // in provideThumbnail to hit.
                mThumbnails.put(thumbnails.vttUrl, thumbnails);
                Log.d(TAG, "thumbnails:" + thumbnails.vttUrl);
            }
            notifyVttSuccess(thumbnails);
        }
    }
}
