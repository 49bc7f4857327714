/*
 * Reports whether the screen is on, optionally treating an input-restricting keyguard as off, and
 * relays screen-on, screen-off and user-present broadcasts to ScreenStateReceiver subclasses.
 * There is one instance, created from the application context by createInstance. getInstance
 * throws before that. A receiver calls getInstance on SCREEN_ON, so createInstance must have run
 * before such a broadcast arrives.
 */
package com.garlavo.media.control.assist;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public final class ScreenStateManager {

    @SuppressLint ("StaticFieldLeak")
    private static ScreenStateManager sInstance;

    private final Context mApplicationContext;
    private final PowerManager mPowerManager;
    private final KeyguardManager mKeyguardManager;

    /**
     * Only the application context is kept, so the static instance holds no activity or service
     * context.
     */
    private ScreenStateManager(Context context) {
        mApplicationContext = context.getApplicationContext();
        mPowerManager = (PowerManager) mApplicationContext.getSystemService(Context.POWER_SERVICE);
        mKeyguardManager = (KeyguardManager) mApplicationContext.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static void createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenStateManager(context);
        }
    }

    public static ScreenStateManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Please create an instance first.");
        }
        return sInstance;
    }

    /**
     * Package-private so the receiver can reuse it. A missing keyguard service counts as unlocked
     * and returns true.
     */
    boolean checkScreenOnStrictly() {
        if (mKeyguardManager == null) {
            return true;
        } else {
            return !mKeyguardManager.inKeyguardRestrictedInputMode();
        }
    }

    /**
     * With strictly set, a keyguard that is restricting input reports off even when the power
     * manager says on. A missing power service reports off.
     */
    public boolean isScreenOn(boolean strictly) {
        boolean on = mPowerManager != null && mPowerManager.isScreenOn();
        if (strictly) {
            // The short-circuit skips the keyguard check when the power manager already reports
            // off.
            on = on && checkScreenOnStrictly();
        }
        return on;
    }

    public void registerScreenStateReceiver(ScreenStateReceiver receiver) {
        IntentFilter filter = ScreenStateReceiver.generateIntentFilter();
        // Registration goes through the application context, so the receiver stays registered
        // until unregisterScreenStateReceiver is called on this manager.
        mApplicationContext.registerReceiver(receiver, filter);
    }

    public void unregisterScreenStateReceiver(ScreenStateReceiver receiver) {
        mApplicationContext.unregisterReceiver(receiver);
    }

    public abstract static class ScreenStateReceiver extends BroadcastReceiver {

        /**
         * These three actions match the branches in onReceive below. Any other action that reaches
         * the receiver is ignored.
         */
        public static IntentFilter generateIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            return filter;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                onScreenStateChanged(true);
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                ScreenStateManager manager = ScreenStateManager.getInstance();
                if (manager.checkScreenOnStrictly()) {
                    onScreenStateChanged(true);
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                onScreenStateChanged(false);
            }
        }

        public abstract void onScreenStateChanged(boolean on);

    }

}
