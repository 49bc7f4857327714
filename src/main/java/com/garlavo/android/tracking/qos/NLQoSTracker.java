/*
 * Turns app, page and media tracking calls into QoS reports. Each call's params are merged over
 * the QoS config and global params, completed by QoSUtil, and dispatched to the JS layer.
 * onJSResult then filters the JS result, adds any post params and posts it asynchronously through
 * QoSHttpConnection. PageManager holds the open pages so page STOP events can carry a view
 * duration. App background and foreground changes emit page STOP and START events marked
 * ignorePage, so they bypass PageManager. QoSTimer drives APP HEARTBEAT events, and mMediaMsgID is
 * a counter shared with QoSMediaExecutor.
 */
package com.garlavo.android.tracking.qos;

import android.content.Context;
import android.text.TextUtils;

import com.garlavo.android.tracking.core.NLTracking;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.event.NLTrackingEventParams;
import com.garlavo.android.tracking.core.param.event.NLTrackingPageParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;
import com.garlavo.android.tracking.core.tracker.JSDispatcher;
import com.garlavo.android.tracking.core.tracker.JSRequest;
import com.garlavo.android.tracking.core.tracker.NLCollectorExecutor;
import com.garlavo.android.tracking.core.tracker.NLCommonTracker;
import com.garlavo.android.tracking.core.tracker.NLTrackerLog;
import com.garlavo.android.tracking.js.JSTrackingEngine;
import com.garlavo.android.tracking.js.JSTrackingModule;

import java.util.Map;

public class NLQoSTracker extends NLCommonTracker implements QoSTimer.EventsListener {

    public static final String DEFAULT_ID = "nl.lib.tracker.qos";
    private static final String JS_PATH = "js/qos.js";
    private static final String TAG = "QoS";

    private final QoSConfig mConfig;
    private final QoSTimer mTimer;
    private final PageManager mPageManager;

    private JSTrackingEngine mEngine;
    private JSTrackingModule mModule;
    /**
     * Counts media results sent to the server; newCollectorExecutor resets it to 0, onJSResult
     * increments it, and QoSMediaExecutor reads it as _msgID.
     */
    int mMediaMsgID;

    private NLQoSTracker(Builder builder) {
        super(builder.applicationContext);
        mConfig = builder.qosConfig;
        QoSUtil.clearSession(mApplicationContext);
        mTimer = new QoSTimer(this, mConfig.getUpdateInterval());
        mPageManager = new PageManager();
    }

    private NLTrackingBasicParams collectTrackingParams(NLTrackingBasicParams params) {

        // Later putAll calls win, so the order sets precedence: call params override global
        // params, which override config values; a call-level siteID, for example, replaces the
        // configured one.
        NLTrackingBasicParams all = new NLTrackingBasicParams();
        all.putAll(mConfig.getTrackingBasicParams());
        all.putAll(NLTracking.getInstance().getGlobalParams());
        all.putAll(params);

        // 补充并修正 QoS 所需要的参数
        QoSUtil.initTrackingParameters(mApplicationContext, all);

        return all;
    }

    private void innerTrackEvent(NLTrackingBasicParams params) {
        dispatchJSTrack(collectTrackingParams(params).toMap());
    }

    private void innerTrackPage(NLTrackingBasicParams params) {

        // 没有页面名称（pageName: String），不追踪自动化统计数据
        Object value = params.get("pageName");
        // A missing or non-String pageName drops the event entirely, including actions other than
        // START and STOP.
        if (!(value instanceof String)) {
            return;
        }

        String pageName = (String) value;

        // START registers the page before tracking. addPage ignores a name that is already open,
        // so a repeated START keeps the first start time but is still tracked.
        if (params.matches("_trackAction", "START")) {
            mPageManager.addPage(new PageManager.Page(pageName, params.getString("_trackCategory")));
            innerTrackEvent(params);

        } else if (params.matches("_trackAction", "STOP")) {
            // STOP is reported only for a page that is still open and in the foreground. A
            // backgrounded page already had its STOP sent by trackPageSelf, and a STOP for an
            // unknown name is dropped. The duration is in whole seconds since the page's last
            // start.
            PageManager.Page page = mPageManager.removePage(pageName);
            if (page != null && !page.isBackground()) {
                params.put("_pageViewDuration", page.getPageDuration());
                innerTrackEvent(params);
            }

        } else {
            // Any other action is tracked as is, without touching PageManager.
            innerTrackEvent(params);
        }
    }

    /**
     * Emits page events for every tracked page when the app changes visibility, without adding or
     * removing pages. The ignorePage flag makes track() send these straight to innerTrackEvent, so
     * PageManager is never modified while it is being iterated here.
     */
    private void trackPageSelf(PageManager pages, String trackAction) {
        if ("START".equals(trackAction)) {

            // 发送当前页面 START 消息
            for (int i = 0; i < pages.size(); i++) {
                // Only pages marked background are resumed. setBackground(false) also resets the
                // page start time, so a later duration counts only the time since this resume.
                PageManager.Page page = pages.get(i);
                if (page.isBackground()) {
                    page.setBackground(false);
                    NLTrackingPageParams params = new NLTrackingPageParams(page.category, "START");
                    params.setPageName(page.name);
                    params.put("ignorePage", true);
                    this.track(params);
                }
            }

        } else if ("STOP".equals(trackAction)) {

            // 发送当前页面的 STOP 消息，注意顺序的逆转
            for (int i = pages.size() - 1; i >= 0; i--) {
                // Iterating from the end stops the most recently opened page first. Pages already
                // in background are skipped, so no page gets a second STOP.
                PageManager.Page page = pages.get(i);
                if (!page.isBackground()) {
                    page.setBackground(true);
                    NLTrackingPageParams params = new NLTrackingPageParams(page.category, "STOP");
                    params.setPageName(page.name);
                    // setBackground(true) leaves the start time unchanged, so this duration covers
                    // the whole foreground stretch.
                    params.put("_pageViewDuration", page.getPageDuration());
                    params.put("ignorePage", true);
                    this.track(params);
                }
            }
        }
    }

    @Override
    public void attachJSDispatcher(JSDispatcher dispatcher) {
        // The super call runs first, so the dispatcher is attached before the install or upgrade
        // APP event is tracked. An empty action from QoSUtil sends nothing.
        super.attachJSDispatcher(dispatcher);
        String trackAction = QoSUtil.checkInstallOrUpgrade(mApplicationContext);
        if (!TextUtils.isEmpty(trackAction)) {
            track(new NLTrackingEventParams("APP", null, trackAction));
        }
    }

    QoSConfig getConfig() {
        return mConfig;
    }

    /**
     * Synchronized so the engine and module are created once even with concurrent callers. If
     * loading the JS module fails, null is returned and mModule stays null, so the next call tries
     * again with the existing engine.
     */
    public synchronized String getContentName(NLTrackingMediaParams params) {
        if (mEngine == null) {
            JSTrackingEngine.JSModuleSourceProvider provider
                = new JSTrackingEngine.JSModuleSourceProvider(mApplicationContext);
            mEngine = new JSTrackingEngine(provider);
        }

        if (mModule == null) {
            try {
                mModule = mEngine.require(JS_PATH);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        // The content name is computed from the same merged params that tracked events use.
        NLTrackingBasicParams result = collectTrackingParams(params);
        return mModule.getContentName(result.toMap());
    }

    @Override
    public String getDefaultId() {
        return DEFAULT_ID;
    }

    @Override
    public String getJsPath() {
        return JS_PATH;
    }

    @Override
    public NLCollectorExecutor newCollectorExecutor() {
        // Each new executor starts the media message count at 0.
        mMediaMsgID = 0;
        return new QoSMediaExecutor(this);
    }

    @Override
    public void onApplicationInBackground() {
        // On background the steps run in order: session check, heartbeat paused, APP STOP, then a
        // page STOP for every foreground page.
        QoSUtil.resetSessionIfNeeded(mApplicationContext, true);
        mTimer.pause();
        track(new NLTrackingEventParams("APP", null, "STOP"));
        trackPageSelf(mPageManager, "STOP");
    }

    @Override
    public void onApplicationInForeground() {
        // On foreground the page STARTs are sent before the heartbeat timer restarts.
        QoSUtil.resetSessionIfNeeded(mApplicationContext, false);
        trackPageSelf(mPageManager, "START");
        mTimer.start();
    }

    @Override
    public void onInterval(int interval) {
        track(new NLTrackingEventParams("APP", null, "HEARTBEAT"));
    }

    @Override
    public void onJSResult(JSRequest request, Map<String, String> result) {
        // Results that QoSUtil does not accept as QoS events are dropped before any counting or
        // sending.
        if (!QoSUtil.QoSParamUtil.checkQoSEvent(result, request.params)) {
            return;
        }

        // request 中额外的参数
        if (request.postParams != null) {
            // Post params are copied over the JS result, so on a shared key the post value wins.
            result.putAll(request.postParams);
        }

        if (request.isMedia()) {
            // The count is bumped before the send is queued; the executor reads the current value
            // as _msgID for its next media request.
            mMediaMsgID++;
        }

        // 最终的结果发送到 Qos Server
        QoSHttpConnection.connect(mConfig.getServerUrl(), result);
    }

    @Override
    public void track(NLTrackingBasicParams params) {
        // A null params is ignored. Events flagged ignorePage, or whose _trackType is not PAGE, go
        // straight to innerTrackEvent; only real PAGE events go through the PageManager logic.
        if (params != null) {
            if (params.get("ignorePage") != null
                || !params.matches("_trackType", "PAGE")) {
                // 纯事件或者已经处理过的页面事件
                innerTrackEvent(params);

            } else {
                // 特殊的页面逻辑处理，加入一部分自动化统计特性
                innerTrackPage(params);
            }
        }
    }

    @Override
    public void trackMedia(NLTrackingMediaParams params) {
        if (params != null) {
            // Media params get the same merge as events but go to the JS media dispatch.
            dispatchJSTrackMedia(collectTrackingParams(params).toMap());
        }
    }

    public static class Builder extends NLCommonTracker.Builder {

        private QoSConfig qosConfig;

        public Builder(Context context) {
            super(context);
            // QoSConfig starts with its default update interval, so an interval that is never set
            // stays at 60000.
            this.qosConfig = new QoSConfig();
        }

        public NLQoSTracker build() throws IllegalStateException {

            // Both checks only log; build still returns a tracker when the server URL is empty or
            // the interval is not positive.
            if (TextUtils.isEmpty(qosConfig.getServerUrl())) {
                NLTrackerLog.e(TAG, "qos server is NULL!");
            }

            if (qosConfig.getUpdateInterval() <= 0) {
                NLTrackerLog.e(TAG, "qos track interval is 0!");
            }

            return new NLQoSTracker(this);
        }

        public Builder setAppHBInterval(long second) {
            qosConfig.setUpdateInterval(second);
            return this;
        }

        public Builder setProductId(String productId) {
            qosConfig.setProductId(productId);
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            qosConfig.setServerUrl(serverUrl);
            return this;
        }

        public Builder setSiteId(String siteId) {
            qosConfig.setSiteId(siteId);
            return this;
        }
    }
}
