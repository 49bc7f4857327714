/*
 * Routes surface-related calls through one implementation picked once, when the class loads, from
 * the running SDK level. The base implementation reads the default display's pixel format and sets
 * the holder type; the Honeycomb one inherits that but reports that no surface type is needed and
 * ignores setSurfaceType; the API 18 one extends Honeycomb. Callers use only the static methods,
 * which forward to IMPL.
 */
package com.garlavo.media.control.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.WindowManager;

/**
 * <b>Description:</b> 表面视图Surface的兼容类
 */
public class SurfaceCompat {

    /**
     * Type to pass to setSurfaceType when no special surface type is wanted.
     */
    public static final int SURFACE_TYPE_NORMAL = 0;
    public static final int SURFACE_TYPE_HARDWARE = SurfaceHolder.SURFACE_TYPE_HARDWARE;
    public static final int SURFACE_TYPE_GPU = SurfaceHolder.SURFACE_TYPE_GPU;
    public static final int SURFACE_TYPE_PUSH_BUFFERS = SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS;

    static SurfaceCompatImpl IMPL;

    static {
        final int sdk = Build.VERSION.SDK_INT;

        // Tested newest first so each device gets the most specific implementation; for example
        // SDK 16 fails this test, passes the Honeycomb one, and gets HCSurfaceCompatImpl.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            IMPL = new JB2SurfaceCompatImpl();
        } else if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HCSurfaceCompatImpl();
        } else {
            IMPL = new BaseSurfaceCompatImpl();
        }
    }

    private SurfaceCompat() {
    }

    public static int getPixelFormat(Context context) {
        return IMPL.getPixelFormat(context);
    }

    /**
     * 是否需要主动设置surface的类型
     *
     * @return true表示需要，false表示无需
     */
    public static boolean isNeedSurfaceType() {
        return IMPL.isNeedSurfaceType();
    }

    /**
     * surface是否可复用
     *
     * @return true表示可复用，false表示不可复用
     */
    public static boolean isReusable() {
        // Every implementation returns true: the base does, Honeycomb inherits it, and the API 18
        // class returns true as well.
        return IMPL.isReusable();
    }

    public static void setSurfaceType(SurfaceHolder surfaceHolder, int surfaceType) {
        IMPL.setSurfaceType(surfaceHolder, surfaceType);
    }

    interface SurfaceCompatImpl {

        int getPixelFormat(Context context);

        boolean isNeedSurfaceType();

        boolean isReusable();

        void setSurfaceType(SurfaceHolder surfaceHolder, int surfaceType);

    }

    static class BaseSurfaceCompatImpl implements SurfaceCompatImpl {

        @Override
        public int getPixelFormat(Context context) {

            // All three implementations use this display lookup, since neither subclass overrides
            // it.
            WindowManager manager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            return manager.getDefaultDisplay().getPixelFormat();
        }

        @Override
        public boolean isNeedSurfaceType() {
            return true;
        }

        @Override
        public boolean isReusable() {
            return true;
        }

        @Override
        public void setSurfaceType(SurfaceHolder surfaceHolder, int surfaceType) {

            surfaceHolder.setType(surfaceType);
        }
    }

    @TargetApi(11)
    static class HCSurfaceCompatImpl extends BaseSurfaceCompatImpl {

        @Override
        public boolean isNeedSurfaceType() {
            return false;
        }

        @Override
        public void setSurfaceType(SurfaceHolder surfaceHolder, int surfaceType) {
            // no need to set
        }
    }

    @TargetApi(18)
    static class JB2SurfaceCompatImpl extends HCSurfaceCompatImpl {

        @Override
        public boolean isReusable() {
            return true;
        }

    }
}
