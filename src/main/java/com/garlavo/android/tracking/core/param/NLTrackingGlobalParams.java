package com.garlavo.android.tracking.core.param;

import android.content.Context;

import com.garlavo.android.tracking.core.tracker.NLTrackerUtil;

/**
 * What every tracking call carries: the app and the device it runs on.
 */
public class NLTrackingGlobalParams extends NLTrackingBasicParams {

    private static final long serialVersionUID = 1L;

    public NLTrackingGlobalParams(Context context) {
        put("_appName", NLTrackerUtil.getAppName(context));
        put("_appVersion", NLTrackerUtil.getAppVersionName(context));
        put("_appType", NLTrackerUtil.getAppType(context));
        put("_deviceType", NLTrackerUtil.getDeviceType());
        put("_clientId", NLTrackerUtil.getClientId(context));
    }
}
