package com.garlavo.services.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Device facts sent with the service calls.
 */
public class DeviceUtil {

    private static final String DEVICE_PHONE = "android";
    private static final String DEVICE_TABLET = "androidtablet";
    private static final String DEVICE_KINDLE = "kindle";
    private static final String DEVICE_FIRETV = "firetv";
    private static final String DEVICE_ANDROIDTV = "androidtv";

    private DeviceUtil() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getNLDeviceLinkType(Context context) {
        return getNLDeviceLinkType(context, true);
    }

    /**
     * @param separateTablet whether a tablet is told apart from a phone
     */
    public static String getNLDeviceLinkType(Context context, boolean separateTablet) {
        boolean tv = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
        if (TextUtils.equals(Build.MANUFACTURER, "Amazon")) {
            return tv ? DEVICE_FIRETV : DEVICE_KINDLE;
        }
        if (tv) {
            return DEVICE_ANDROIDTV;
        }
        boolean tablet = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        return separateTablet && tablet ? DEVICE_TABLET : DEVICE_PHONE;
    }

    /**
     * The system agent followed by the device type, the app name and its version.
     */
    public static String getNLUserAgent(Context context) {
        StringBuilder builder = new StringBuilder();
        String systemAgent = System.getProperty("http.agent");
        builder.append(TextUtils.isEmpty(systemAgent) ? "Android" : systemAgent);
        builder.append(" ").append(getNLDeviceLinkType(context));
        int label = context.getApplicationInfo().labelRes;
        if (label != 0) {
            builder.append(" ").append(context.getString(label).toLowerCase(Locale.US));
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                builder.append(" ").append(info.versionName);
            }
        } catch (Exception e) {
            // no version to add
        }
        return builder.toString();
    }
}
