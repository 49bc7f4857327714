package com.garlavo.android.tracking.qos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.tracker.NLTrackerLog;
import com.garlavo.android.tracking.core.tracker.NLTrackerUtil;

import java.util.Map;

/**
 * QoS utils
 */
class QoSUtil {

    private static final String KEY_FIRST_LAUNCH = "com.garlavo.android.tracking.qos.key.app_version_code";

    private static final String KEY_SESSION_ID = "com.garlavo.android.tracking.qos.key.session_id";

    private static final String KEY_RESET_SESSION = "com.garlavo.android.tracking.qos.key.session_reset";

    // 30 minutes
    private static final long SESSION_INVALID_DURATION = 30 * 60 * 1000;

    /**
     * 删除Session
     *
     * @param context {@link Context}
     */
    public static void clearSession(final Context context) {
        if (context != null) {
            // A null value removes the key, and the in-memory copy changes at once, so a following
            // getSessionID already sees no ID.
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putString(KEY_SESSION_ID, null).apply();
        }
    }

    /**
     * @param context  {@link Context}
     * @param forceNew create new Session
     * @return sessionID
     */
    public static String getSessionID(final Context context, final boolean forceNew) {
        if (context == null) {
            return null;
        }

        if (forceNew) {
            clearSession(context);
        }

        final SharedPreferences configs = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        String sessionID = configs.getString(KEY_SESSION_ID, null);
        if (TextUtils.isEmpty(sessionID)) {
            // The ID is epoch seconds as text: 12345678 ms gives "12345".
            sessionID = String.valueOf(System.currentTimeMillis() / 1000);
            configs.edit().putString(KEY_SESSION_ID, sessionID).apply();
        } else {
            final long lastTime = configs.getLong(KEY_RESET_SESSION, -1);
            final long now = SystemClock.uptimeMillis();
            // Renewed only when a reset mark was recorded and at least 30 minutes of uptime have
            // passed since it, or the device rebooted since (the mark exceeds the uptime).
            // Renewal also clears the mark.
            if (lastTime > 0 && (lastTime > now || now - lastTime >= SESSION_INVALID_DURATION)) {
                sessionID = String.valueOf(System.currentTimeMillis() / 1000L);
                configs.edit().putString(KEY_SESSION_ID, sessionID)
                        .putLong(KEY_RESET_SESSION, -1).apply();
            }
        }

        return sessionID;
    }

    /**
     * 检查APP是否首次启动或者升级安装
     *
     * @param context {@link Context}
     * @return 升级安装: "UPGRADE"
     *         <p>
     *         首次启动: "FIRSTLAUNCH"
     *         <p>
     *         普通启动: null
     */
    public static String checkInstallOrUpgrade(final Context context) {
        if (context == null) {
            return null;
        }

        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(context.getPackageName(),
                        Context.MODE_PRIVATE);
        final int oldCode = sharedPreferences.getInt(KEY_FIRST_LAUNCH, -1);

        final int versionCode = NLTrackerUtil.getAppVersioCode(context);
        // The stored code only grows. Same or lower version returns null and keeps the higher
        // stored code.
        if (versionCode > oldCode) {
            sharedPreferences.edit().putInt(KEY_FIRST_LAUNCH, versionCode).apply();
            // A missing code (-1) or a stored 0 counts as first launch.
            if (oldCode > 0) {
                return "UPGRADE";
            } else {
                return "FIRSTLAUNCH";
            }
        }
        return null;
    }

    /**
     * init {@link NLTrackingBasicParams}
     *
     * @param context {@link Context}
     * @param params  {@link NLTrackingBasicParams}
     */
    public static void initTrackingParameters(final Context context, final NLTrackingBasicParams params) {
        if (params == null) {
            return;
        }

        // Network type
        params.put("_networkType", NLTrackerUtil.getNetworkType(context));
        // sessionID
        params.put("_sessionID", getSessionID(context, false));

        // Encrypt userID
        final Object userID = params.get("userId");
        if (userID != null && userID instanceof String) {
            final String encryptedUserId = NLTrackerUtil.NLTrackerParamUtil
                    .encryptUserId((String) userID);

            // userId is replaced only when encryption gives non-empty text; otherwise it is removed.
            if (!TextUtils.isEmpty(encryptedUserId)) {
                params.put("userId", encryptedUserId);
            } else {
                params.remove("userId");
            }
        }
    }

    /**
     * retry reset sessionID
     *
     * @param context {@link Context}
     * @param start   true to record the reset time, false to clear it if it is still within the session duration
     */
    public static void resetSessionIfNeeded(final Context context, final boolean start) {
        if (context != null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(
                    context.getPackageName(), Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            if (start) {
                // Marks the uptime when the app left, for getSessionID to measure from.
                editor.putLong(KEY_RESET_SESSION, SystemClock.uptimeMillis());
            } else {
                final long lastTime = sharedPreferences.getLong(KEY_RESET_SESSION, -1);
                final long delta = SystemClock.uptimeMillis() - lastTime;
                // Coming back within 30 minutes clears the mark, so the session ID is kept. After a
                // reboot (a negative delta) the mark stays, and getSessionID renews the session.
                if (delta >= 0 && delta < SESSION_INVALID_DURATION) {
                    editor.putLong(KEY_RESET_SESSION, -1);
                }
            }
            editor.apply();
        }
    }

    static class QoSParamUtil {

        private static final String TAG_EVENT = "QoS_Tracker";

        private static final String TAG_MEDIA = "QoS_MediaTracker";

        /**
         * QoS event check: please refer QoS accept parameters
         *
         * @param stringParams The parameters for String type
         * @param params       The parameters for Object type
         * @return result: true/false
         */
        static boolean checkQoSEvent(final Map<String, String> stringParams,
                                     final Map<String, Object> params) {
            // Separator lines group the validator's log output.
            NLTrackerLog
                    .d(TAG_EVENT,
                            "===================================================================");
            final boolean checkRet = NLTrackerUtil.NLTrackerParamUtil
                    .checkParamsMapValid(TAG_EVENT, TAG_MEDIA, stringParams, params);
            NLTrackerLog
                    .d(TAG_EVENT,
                            "===================================================================");
            return checkRet;
        }
    }

}
