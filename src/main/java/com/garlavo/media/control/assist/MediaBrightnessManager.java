/*
 * Keeps one process-wide brightness level as a fraction from 0 to 1. It applies the level either
 * to an Activity window or to the system brightness setting. createInstance builds the singleton,
 * or if it exists re-runs initialize with the new context while keeping the first call's flags.
 * getInstance returns null until then. When user changes are kept, each change is saved in shared
 * preferences and reapplied by initialize.
 */
package com.garlavo.media.control.assist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class MediaBrightnessManager {

    private static final String KEY_KEEP_CHANGE_BRIGHTNESS = "com.garlavo.media.control.assist.media_brightness_manager.key";

    private static MediaBrightnessManager sMediaBrightnessManager;
    private static float BRIGHTNESS_PROTECT_PERCENT = 0.1f;

    private boolean mProtectBrightness;
    private boolean mSupportSystemBrightness;
    private boolean mKeepUserChangeBrightness;
    private float mCurrentBrightness;
    private SharedPreferences mSharedPreferences;

    private MediaBrightnessManager(Context context, boolean supportSystemBrightness,
                                   boolean keepUserChangeBrightness, boolean protectBrightness) {
        mProtectBrightness = protectBrightness;
        mSupportSystemBrightness = supportSystemBrightness;
        mKeepUserChangeBrightness = keepUserChangeBrightness;
        mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        initialize(context);
    }

    /**
     * This public path always passes supportSystemBrightness false, so its instances use the
     * window route.
     */
    public static void createInstance(Context context, boolean keepUserChangeBrightness) {
        createInstance(context, false, keepUserChangeBrightness);
    }


    private static void createInstance(Context context, boolean supportSystemBrightness,
                                       boolean keepUserChangeBrightness) {
        if (sMediaBrightnessManager != null) {
            sMediaBrightnessManager.initialize(context);
            return;
        }

        // protectBrightness is always true here, so applied values never drop below
        // BRIGHTNESS_PROTECT_PERCENT.
        sMediaBrightnessManager = new MediaBrightnessManager(context, supportSystemBrightness,
                keepUserChangeBrightness, true);
    }

    public static MediaBrightnessManager getInstance() {
        return sMediaBrightnessManager;
    }

    /**
     * The setting holds 0 to 255, and a missing value counts as 255. For example, 128 gives about
     * 0.502.
     */
    private static float getSystemBrightness(Context context) {
        int defVal = 255;
        int systemBrightness = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, defVal);
        return systemBrightness / 255f;
    }

    /**
     * -1 marks no level. A stored level is used only when user changes are kept. In window mode,
     * it is applied only if c is an Activity; otherwise it is just kept. Without a stored level,
     * the current system setting is read.
     */
    private void initialize(Context c) {
        mCurrentBrightness = -1;
        float oldBrightness = mSharedPreferences.getFloat(KEY_KEEP_CHANGE_BRIGHTNESS, -1);
        if (oldBrightness >= 0 && mKeepUserChangeBrightness) {
            mCurrentBrightness = oldBrightness;
        }

        if (mSupportSystemBrightness) {
            if (mCurrentBrightness != -1) {
                setSystemBrightness(c, mCurrentBrightness);
            } else {
                int defVal = 255;
                int systemBrightness = Settings.System.getInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, defVal);
                mCurrentBrightness = systemBrightness / 255f;
            }
        } else {
            if (mCurrentBrightness != -1) {
                if (c instanceof Activity) {
                    setBrightness(c, mCurrentBrightness);
                }
            } else {
                mCurrentBrightness = getSystemBrightness(c);
            }
        }
    }

    /**
     * With protection on, 0.05 becomes 0.1.
     */
    private float parseBrightness(float br) {
        if (mProtectBrightness) {
            return Math.max(br, BRIGHTNESS_PROTECT_PERCENT);
        }
        return br;
    }

    private void putBrightnessToSharedPreferences(SharedPreferences sp, float brightness) {
        sp.edit().putFloat(KEY_KEEP_CHANGE_BRIGHTNESS, brightness).apply();
    }

    /**
     * Truncates to 0 to 255, so 0.5 gives 127.
     */
    private void setSystemBrightness(Context context, float brightpercent) {
        float br = parseBrightness(brightpercent);
        int ps = (int) (br * 255);
        Settings.System.putInt(
                context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, ps);
    }

    public float getBrightnessPercent() {
        return mCurrentBrightness;
    }

    /**
     * Clamps first, so 1.4 becomes 1 and -0.2 becomes 0. In window mode the context must be an
     * Activity, since it is cast directly. The level kept and saved is the clamped value, not the
     * protected one applied to the window.
     */
    public void setBrightness(Context activity, float bright) {
        float br = Math.max(bright, 0);
        mCurrentBrightness = Math.min(br, 1);
        if (mSupportSystemBrightness) {
            setSystemBrightness(activity, mCurrentBrightness);
        } else {
            Window window = ((Activity) activity).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = parseBrightness(mCurrentBrightness);
            window.setAttributes(lp);
        }

        if (mKeepUserChangeBrightness) {
            putBrightnessToSharedPreferences(mSharedPreferences, mCurrentBrightness);
        }
    }
}
