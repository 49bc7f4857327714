/*
 * Runs JavaScript tracking modules on one background thread. Callers hand JSRequests to
 * addRequest, and the thread takes them from a priority queue in the order JSRequest.compareTo
 * gives. It runs the module's track or trackMedia on the params and posts the result map to the
 * request's delivery on the main thread. Modules under the assets "js" folder are loaded when the
 * thread starts and are cached by path, with six of their settings copied for getJSSettings.
 */
package com.garlavo.android.tracking.core.tracker;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.garlavo.android.tracking.js.JSTrackingEngine;
import com.garlavo.android.tracking.js.JSTrackingModule;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class JSDispatcher extends Thread {

    private final BlockingQueue<JSRequest> mQueue = new PriorityBlockingQueue<JSRequest>();

    /**
     * Written on the dispatcher thread but readable through the public getJSSettings from other
     * threads, which the concurrent map allows. A path not yet loaded returns null.
     */
    private final ConcurrentHashMap<String, ArrayMap<String, String>> mJSSettings = new ConcurrentHashMap<String, ArrayMap<String, String>>();

    /**
     * Module cache keyed by path. It is used only from code reached by run on the dispatcher
     * thread, so it is accessed without locking.
     */
    private final ArrayMap<String, JSTrackingModule> mModules = new ArrayMap<String, JSTrackingModule>();

    private final Context mAppContext;

    private final Handler mHandler;

    private final AssetManager mAssetManager;

    /**
     * Created at the start of run, so requireModule can only work on the dispatcher thread after
     * that point.
     */
    private JSTrackingEngine mEngine;

    private final AtomicInteger mSequenceGenerator = new AtomicInteger();

    private volatile boolean mQuit = false;

    public JSDispatcher(Context context) {
        mAppContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        mAssetManager = mAppContext.getAssets();
        setName("NLTracking_JSDispatcher");
    }

    private int getSequenceNumber() {
        return mSequenceGenerator.incrementAndGet();
    }

    private boolean loadLocalModules() {
        try {
            // Any throwable here, including one from loading a single module, makes run quit the
            // dispatcher.
            String[] jsFiles = mAssetManager.list("js");
            if (jsFiles != null && jsFiles.length > 0) {
                for (String file : jsFiles) {
                    requireModule("js/" + file);
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private void postDelivery(final JSRequest request, final Map<String, String> result) {
        if (request.delivery == null) {
            return;
        }
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                request.delivery.onJSResult(request, result);
            }

        });
    }

    private void processRequest() {
        JSRequest request = null;
        try {
            // Blocks until a request arrives. After quit interrupts the thread, this throws; the
            // catch below logs it and the run loop then sees mQuit and exits.
            request = mQueue.take();
            String modulePath = request.path;
            Map<String, Object> params = request.params;
            JSTrackingModule module = mModules.get(modulePath);
            // A path not loaded at start-up is required on demand and cached for later requests.
            module = module != null ? module : requireModule(modulePath);
            // Requests with null or empty params or with no delivery are dropped without running
            // the module.
            if (module != null && params != null && !params.isEmpty()
                    && request.delivery != null) {
                Map<String, String> result = (request.isMedia() ? module.trackMedia(params) : module
                        .track(params)
                );
                postDelivery(request, result);
            }
        } catch (Throwable e) {
            NLTrackerLog.d("JSDispatcher",
                    String.format("Unhandled %s %s", request != null ? request.path : "Non-Request", e.toString())
            );
        }

    }

    private JSTrackingModule requireModule(String modulePath) {
        JSTrackingModule module = mEngine.require(modulePath);
        mModules.put(modulePath, module);
        ArrayMap<String, String> settings = new ArrayMap<String, String>();
        settings.put("VOD_MILESTONES", module.getSetting("VOD_MILESTONES"));
        settings.put("LIVE_DURATION", module.getSetting("LIVE_DURATION"));
        settings.put("VOD_DURATION", module.getSetting("VOD_DURATION"));
        settings.put("TIME_INTERVAL", module.getSetting("TIME_INTERVAL"));
        settings.put("OVER_SEEK_MILESTONE", module.getSetting("OVER_SEEK_MILESTONE"));
        settings.put("OA_TRACK_TYPE", module.getSetting("OA_TRACK_TYPE"));
        mJSSettings.put(modulePath, settings);
        return module;
    }

    public void addRequest(JSRequest request) {
        if (mQuit) {
            return;
        }
        // The sequence must be set before queuing because compareTo unboxes it. Numbers start at
        // 1, which keeps first-in-first-out order among equal priorities.
        request.sequence = getSequenceNumber();
        mQueue.add(request);
    }

    public Map<String, String> getJSSettings(String modulePath) {
        return mJSSettings.get(modulePath);
    }

    public void quit() {
        mQueue.clear();
        mQuit = true;
        // Wakes a thread blocked in take so the run loop can observe mQuit and stop.
        interrupt();
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        mEngine = new JSTrackingEngine(new JSTrackingEngine.JSModuleSourceProvider(mAppContext));
        if (!loadLocalModules()) {
            quit();
            return;
        }
        while (!mQuit) {
            processRequest();
        }
    }

    public interface JSResultDelivery {

        void onJSResult(final JSRequest request, final Map<String, String> result);

    }

}
