/*
 * Wraps a View's system UI visibility calls behind one implementation picked at class load. On
 * Jelly Bean and later the calls reach the View, with a null view ignored or read as false or 0;
 * earlier, every setter is a no-op and every query returns false or 0. It also builds flag masks
 * for hiding and showing the bars, precomputes four of them as constants, and tests a visibility
 * mask for whether the bars are shown.
 */
package com.garlavo.media.control.compat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * <b>Description:</b> System UI compat
 */
public class SystemUiCompat {

    /**
     * Show masks hold only layout flags: with false they are 0, with true 0x0400 | 0x0200 =
     * 0x0600. These initializers run before IMPL is assigned, which works because the generators
     * read no static state.
     */
    public static final int SYSTEM_UI_SHOW = generateShowFlags(false);
    /**
     * SYSTEM_UI_HIDE is 0x1000 alone; SYSTEM_UI_HIDE_FULL_SCREEN adds both pairs, 0x1000 | 0x0404
     * | 0x0202 = 0x1606.
     */
    public static final int SYSTEM_UI_HIDE = generateHideFlags(false);
    public static final int SYSTEM_UI_SHOW_FULL_SCREEN = generateShowFlags(true);
    public static final int SYSTEM_UI_HIDE_FULL_SCREEN = generateHideFlags(true);

    /**
     * Lint's inlined-API warning is suppressed because these compile-time constants are copied
     * into this class, so reading them needs no newer runtime.
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_VISIBLE = View.SYSTEM_UI_FLAG_VISIBLE;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LAYOUT_STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LOW_PROFILE = View.SYSTEM_UI_FLAG_LOW_PROFILE;

    static SystemUiCompatImpl IMPL;

    static {
        final int sdk = Build.VERSION.SDK_INT;

        // Below Jelly Bean every call falls to the base implementation; from it on, the View
        // methods are called directly.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
            IMPL = new JBSystemUiCompatImpl();
        } else {
            IMPL = new BaseSystemUiCompatImpl();
        }
    }

    private SystemUiCompat() {
    }

    public static int generateHideFlags(boolean fullScreen) {
        // One switch drives both bars, so true sets both pairs and false neither.
        return generateHideFlags(fullScreen, fullScreen);
    }

    public static int generateHideFlags(boolean fullScreen, boolean hideNavigation) {

        int flags = 0;

        // Support:
        // View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        flags |= 0x1000;

        if (fullScreen) {
            // Support:
            // View.SYSTEM_UI_FLAG_FULLSCREEN
            // View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            flags |= 0x0404;
        }

        if (hideNavigation) {
            // Support:
            // View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            flags |= 0x0202;
        }

        return flags;
    }

    public static int generateShowFlags(boolean fullScreen) {
        return generateShowFlags(fullScreen, fullScreen);
    }

    /**
     * Only the two layout flags are set, so going from the matching hide mask to this one clears
     * the other bits: 0x1606 becomes 0x0600, dropping 0x1006.
     */
    public static int generateShowFlags(boolean fullScreen, boolean hideNavigation) {

        int flags = 0;

        if (fullScreen) {
            // Support:
            // View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            flags |= 0x0400;
        }

        if (hideNavigation) {
            // Support:
            // View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            flags |= 0x0200;
        }

        return flags;
    }

    public static boolean getFitsSystemWindows(View view) {
        return IMPL.getFitsSystemWindows(view);
    }

    public static int getSystemUiVisibility(View view) {
        return IMPL.getSystemUiVisibility(view);
    }

    public static boolean isSystemUIShown(int visibility) {
        // Tests the given mask only and queries no view, so pass it a value from
        // getSystemUiVisibility or from the listener callback.
        return (visibility & (SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LOW_PROFILE)) == 0;
    }

    public static boolean isSystemUiSupported() {
        return IMPL.isSystemUiSupported();
    }

    public static void setFitsSystemWindows(View view, boolean fitSystemWindows) {
        IMPL.setFitsSystemWindows(view, fitSystemWindows);
    }

    /**
     * Before Jelly Bean nothing is registered, so the listener never fires.
     */
    public static void setOnSystemUiVisibilityChangeListener(View view, final OnSystemUiVisibilityChangeListenerCompat listener) {
        IMPL.setOnSystemUiVisibilityChangeListener(view, listener);
    }

    public static void setSystemUiVisibility(View view, int visibility) {
        IMPL.setSystemUiVisibility(view, visibility);
    }

    interface SystemUiCompatImpl {

        boolean getFitsSystemWindows(View view);

        int getSystemUiVisibility(View view);

        boolean isSystemUiSupported();

        void setFitsSystemWindows(View view, boolean fitSystemWindows);

        void setOnSystemUiVisibilityChangeListener(View view, final OnSystemUiVisibilityChangeListenerCompat listener);

        void setSystemUiVisibility(View view, int visibility);

    }

    public interface OnSystemUiVisibilityChangeListenerCompat {

        /**
         * Called when the status bar changes visibility because of a call to
         * setSystemUiVisibility(int).
         *
         * @param visibility the new bitmask of SYSTEM_UI_FLAG flags that are currently set for
         *                   the status bar.
         */
        void onSystemUiVisibilityChange(int visibility);

    }

    /**
     * Used below Jelly Bean: queries return false or 0 and setters do nothing, so callers need no
     * version checks, and isSystemUiSupported returning false lets them tell this case apart.
     */
    static class BaseSystemUiCompatImpl implements SystemUiCompatImpl {

        @Override
        public boolean getFitsSystemWindows(View view) {
            return false;
        }

        @Override
        public int getSystemUiVisibility(View view) {
            return 0;
        }

        @Override
        public boolean isSystemUiSupported() {
            return false;
        }

        @Override
        public void setFitsSystemWindows(View view, boolean fitSystemWindows) {
            // not support.
        }

        @Override
        public void setOnSystemUiVisibilityChangeListener(View view, final OnSystemUiVisibilityChangeListenerCompat listener) {
            // not support.
        }

        @Override
        public void setSystemUiVisibility(View view, int visibility) {
            // not support.
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class JBSystemUiCompatImpl implements SystemUiCompatImpl {

        @Override
        public boolean getFitsSystemWindows(View view) {
            if (view != null) {
                return view.getFitsSystemWindows();
            }
            return false;
        }

        @Override
        public int getSystemUiVisibility(View view) {
            // A null view reads as 0, matching the base implementation.
            return view != null ? view.getSystemUiVisibility() : 0;
        }

        @Override
        public boolean isSystemUiSupported() {
            return true;
        }

        @Override
        public void setFitsSystemWindows(View view, boolean fitSystemWindows) {
            if (view != null) {
                view.setFitsSystemWindows(fitSystemWindows);
            }
        }

        @Override
        public void setOnSystemUiVisibilityChangeListener(View view, final OnSystemUiVisibilityChangeListenerCompat listener) {

            if (view != null) {

                // The null check runs at each callback, so passing a null listener installs a
                // platform listener that does nothing.
                view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (listener != null) {
                            listener.onSystemUiVisibilityChange(visibility);
                        }
                    }
                });
            }
        }

        @Override
        public void setSystemUiVisibility(View view, int visibility) {
            if (view != null) {
                view.setSystemUiVisibility(visibility);
            }
        }
    }
}
