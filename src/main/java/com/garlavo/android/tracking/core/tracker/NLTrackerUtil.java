/*
 * Static helpers shared by trackers: reading app, device and network facts from an Android
 * Context, caching fetched JavaScript in app-private storage, and checking parameter maps returned
 * by the JS engine. The cache uses a flattened file name: saveRemoteJS turns a relative path such
 * as "js/ga.js" into "js_ga.js", and readCachedRemoteJS expects that flattened name, which
 * getJSPathFromCachedJS maps back to a path. Several getters fall back to a default (null, 0,
 * "wifi" or "unknown") instead of throwing.
 */
package com.garlavo.android.tracking.core.tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garlavo.services.util.DeviceUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("PMD")
public class NLTrackerUtil {

    /**
     * Checks and logs parameter maps from the JS engine and derives tracking values; trackers
     * extend it, as GAUtil does.
     */
    public static class NLTrackerParamUtil {

        /**
         * Value the JS engine puts under "errorCode" when it could not parse the data;
         * checkParamsMapValid rejects such a result.
         */
        public static final String EVENT_UNDEFINED = "EVENTUNDEFINED";

        /**
         * Passes only when both maps are non-empty and the JS result is not flagged
         * EVENT_UNDEFINED. A flagged result is logged as a warning, which appears even outside
         * debug mode, while the success-path summaries use info, debug and verbose and so appear
         * only in debug mode; the returned value never depends on logging.
         */
        public static boolean checkParamsMapValid(String eventTag, String mediaTag, Map<String, String> params, Map<String, Object> nlParams) {
            boolean isCheckPassed = false;

            if (params != null && params.size() != 0 && nlParams != null && nlParams.size() != 0) {
                String errorCode = params.get(ERROR_CODE_KEY);
                if (EVENT_UNDEFINED.equals(errorCode)) {
                    String msg = "JS engine parse data failed.[" + errorCode + "][" + params.get("errorMsg") + "]";
                    NLTrackerLog.w(eventTag, msg);
                } else {
                    NLTrackerLog.v(eventTag, "------------------------------------------------------------");
                    // Only the first key decides whether the line is logged; the other two values
                    // are printed even when null, and the media line below follows the same rule.
                    if (nlParams.get(EVENT_KEYS[0]) != null) {
                        String eventTrackLog = "[EVENT] [" + nlParams.get(EVENT_KEYS[0]) + ","
                                + nlParams.get(EVENT_KEYS[1]) + "," + nlParams.get(EVENT_KEYS[2]) + "]";
                        NLTrackerLog.i(eventTag, eventTrackLog);
                    }
                    if (nlParams.get(MEDIA_KEYS[0]) != null) {
                        String mediaTrackLog = "[MEDIA] [" + nlParams.get(MEDIA_KEYS[0]) + ","
                                + nlParams.get(MEDIA_KEYS[1]) + "," + nlParams.get(MEDIA_KEYS[2]) + "]";
                        NLTrackerLog.i(eventTag, mediaTrackLog);
                    }

                    NLTrackerLog.d(eventTag, "params: [" + nlParams.size() + "] " + nlParams.toString());
                    NLTrackerLog.v(eventTag, "++'javascript'");
                    NLTrackerLog.d(eventTag, "params (JS): [" + params.size() + "] " + params.toString());
                    NLTrackerLog.v(eventTag, "------------------------------------------------------------");
                    isCheckPassed = true;
                }
            } else {
                NLTrackerLog.d(eventTag, "HashMap<?, ?> params is empty!");
            }

            return isCheckPassed;
        }

        /**
         * 每个字符按 (字符 - 13 + i + i % 3) 转为十六进制，各段以"-"连接
         *
         * @param uid userId的原始字符串
         * @return 加密后的userId，uid为空时返回null
         */
        public static String encryptUserId(String uid) {
            // Example: for "ab", 'a' (97) at index 0 gives 97-13+0+0 = 84, hex "54", and 'b' (98)
            // at index 1 gives 98-13+1+1 = 87, hex "57", so the result is "54-57". Null or empty
            // input returns null.
            String encrypted = null;
            if (!TextUtils.isEmpty(uid)) {
                int len = uid.length();
                encrypted = "" + fromCharToHexString(uid.charAt(0), 0);
                for (int i = 1; i < len; i++) {
                    encrypted += "-" + fromCharToHexString(uid.charAt(i), i);
                }
            }
            return encrypted;
        }

        private static String fromCharToHexString(char uidCharAt, int i) {
            // A result below zero, as for a char code under 13 at index 0, is printed by
            // Integer.toHexString as eight hex digits of its two's-complement form.
            return Integer.toHexString(uidCharAt - 13 + i + i % 3);
        }

        public static boolean isLive(String liveFlag) {
            // True only for exactly "0"; null or any other string gives false.
            return TextUtils.equals(liveFlag, "0");
        }
    }

    private static final String ANDROID = "android";
    private static final String NETWORK_WIFI = "wifi";
    private static final String NETWORK_CARRIER = "carrier";
    private static final String UNKNOWN = "unknown";
    private static final String[] MEDIA_KEYS = new String[]{"_mediaStatus", "_mediaType", "_mediaAction"};
    private static final String[] EVENT_KEYS = new String[]{"_trackType", "_trackCategory", "_trackAction"};
    private static final int PHONE_DPI = 500;

    /**
     * Ignores null and swallows any exception thrown by close, so it can run in finally blocks
     * without replacing the outcome of the main work.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    public static String getAppName(final Context context) {
        int res = context.getApplicationInfo().labelRes;
        // A non-positive labelRes means there is no label resource id to look up, so null is
        // returned.
        if (res > 0) {
            return context.getString(res);
        }
        return null;
    }

    public static String getAppType(final Context context) {
        return DeviceUtil.getNLDeviceLinkType(context);
    }

    public static String getClientId(final Context context) {
        return getDeviceId(context);
    }

    public static int getAppVersioCode(final Context context) {
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getAppVersionName(final Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDeviceId(final Context context) {
        return DeviceUtil.getDeviceId(context);
    }

    public static String getDeviceType() {
        return (Build.MANUFACTURER + " " + Build.MODEL).toLowerCase(Locale.US);
    }

    public static String getJSPathFromCachedJS(final String jsFileName) {
        // Reverses getJSFileName, e.g. "js_ga.js" becomes "js/ga.js" where the separator is "/";
        // every underscore becomes a separator.
        return jsFileName.replace("_", File.separator);
    }

    private static String getJSFileName(final String jsPath) {
        return jsPath.replace(File.separator, "_");
    }

    private static NetworkInfo getNetworkInfo(final Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr == null)
            return null;
        else
            return connectMgr.getActiveNetworkInfo();
    }

    /**
     * A null context or no active network reports "wifi"; only TYPE_WIFI maps to "wifi", and any
     * other connection type, such as mobile or ethernet, reports "carrier".
     */
    public static String getNetworkType(final Context context) {
        if (context == null)
            return NETWORK_WIFI;

        NetworkInfo info = getNetworkInfo(context);
        if (info != null) {
            return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_CARRIER;
        }
        return NETWORK_WIFI;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE.toLowerCase(Locale.US);
    }

    public static String getPhoneProviderName(Context context) {
        // An empty operator name, or any exception such as a missing telephony service, yields
        // "unknown".
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String provider = telephonyManager.getSimOperatorName();
            if (TextUtils.isEmpty(provider))
                provider = UNKNOWN;
            return provider;
        } catch (Exception exception) {
            return UNKNOWN;
        }
    }

    /**
     * Reads an entry written by saveRemoteJS under its flattened name. Returns null when the file
     * is missing or reading fails, since FileNotFoundException is an IOException.
     */
    public static String readCachedRemoteJS(Context context, String jsFileName) {
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(jsFileName);
            if (fis != null) {
                // The buffer is sized from available() and filled by a single read, then decoded
                // as UTF-8.
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                return new String(buffer, "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return null;
    }

    /**
     * 缓存远程Javascript文件
     *
     * @param jsPath             javascript文件相对路径
     * @param remoteJavascriptStr String
     */
    public static void saveRemoteJS(Context context, String jsPath, String remoteJavascriptStr) {
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(getJSFileName(jsPath), Context.MODE_PRIVATE);
            fos.write(remoteJavascriptStr.getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Key under which the JS result carries its error code, read by checkParamsMapValid.
     */
    private final static String ERROR_CODE_KEY = "errorCode";

}
