/*
 * VideoView is a FrameLayout that stacks a video SurfaceView, a closed-caption drawer, a subtitle
 * view, an optional video controller, an advertisement view and an advertisement controller, and
 * forwards nearly every MediaControl call to one MediaPlayerManager built in initialize. Player
 * events return through mMediaCallback, which resizes the shared VideoMeasure, refreshes layout,
 * rebuilds the surface when the decoder changes, and shows or hides the ad and caption views.
 * Surface lifecycle callbacks bind and unbind the holder on the manager. On attach and detach the
 * view registers or drops a screen-state receiver and a rotation observer; their reports decide
 * whether media stays enabled and whether rotation switches full screen. VideoMeasure is one
 * instance shared with the surface view and the caption drawer.
 */
package com.garlavo.media.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garlavo.media.control.assist.FullScreenManager;
import com.garlavo.media.control.assist.ScreenRotationManager;
import com.garlavo.media.control.assist.ScreenStateManager;
import com.garlavo.media.control.compat.SurfaceCompat;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;
import com.garlavo.media.core.SubtitleRenderView;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoView extends FrameLayout implements MediaControl
{
    /**
     * Log tag used by the surface callback's debug messages.
     */
    public static final String TAG = "VideoView";

    /**
     * Default mode in VideoMeasure; scales the video to fit inside the available area while
     * keeping its aspect ratio.
     */
    public static final int ASPECTRATIO_SCALE_ASPECT_FIT = 0;

    /**
     * Crops to cover the whole area, but VideoMeasure.measure only applies it while in full
     * screen; otherwise it measures as FIT.
     */
    public static final int ASPECTRATIO_SCALE_ASPECT_FILL = 1;

    /**
     * Sentinel in setupSurfaceView meaning the decoder gets no surface view at all.
     */
    private static final int SURFACE_TYPE_NONE = -1;

    /**
     * Sentinel telling createSurfaceView not to call setFormat on the holder.
     */
    private static final int SURFACE_FORMAT_NONE = -3;

    /**
     * Advertisement states passed to refreshAdvertisement to pick how the ad view is laid out and
     * shown.
     */
    private static final int AD_STATE_STARTED = 0;

    private static final int AD_STATE_PREPARED = 1;

    private static final int AD_STATE_STOPPED = 2;

    /**
     * Values kept in mScreenRotation besides raw Surface rotations; LANDSCAPE is the value that
     * updateRotationObserver resets it to.
     */
    private static final int WAITING_SCREEN_ROTATION_NONE = 0;

    private static final int WAITING_SCREEN_ROTATION_LANDSCAPE = 1;

    private static final int WAITING_SCREEN_ROTATION_PORTRAIT = 2;

    /**
     * An interface specify the detail error code
     * more about error code, please read {@link OnErrorListener}
     */
    public class Code
    {
        /**
         * Indicate that a error occurs during player initialization
         */
        public static final int ERROR_INNER_INIT_PLAYER_ERROR = 60001;

        /**
         * Indicate that a error occurs when open media
         */
        public static final int ERROR_INNER_FAILED_OPEN_MEDIA = 60002;

        /**
         * Indicate that a error occurs when provisioning drm
         */
        public static final int ERROR_DRM_PROVISION_REQUEST_NETWORK_ERROR = 60003;

        /**
         * Indicate that a error occurs when request drm key
         */
        public static final int ERROR_DRM_KEY_REQUEST_NETWORK_ERROR = 60004;

        /**
         * Indicate that the current data source is not available
         */
        public static final int ERROR_DATA_SOURCE_NOT_AVAILABLE = 60000;
    }

    /**
     * Insertion-ordered set, so callbacks are notified in registration order and registering the
     * same object twice has no effect.
     */
    private final Set<FullScreenSystemUiCallbacks> mFullScreenSystemUiCallbacks = new LinkedHashSet<>();

    /**
     * Subclass whose four hooks each run the base handling first and then notify every registered
     * FullScreenSystemUiCallbacks in order.
     */
    private final FullScreenManager mFullScreenManager = new FullScreenManager(this) {
        @Override
        protected void onFullScreenSystemUiDisabled() {
            super.onFullScreenSystemUiDisabled();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks)
                callbacks.onFullScreenSystemUiDisabled();
        }

        @Override
        protected void onFullScreenSystemUiEnabled() {
            super.onFullScreenSystemUiEnabled();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks)
                callbacks.onFullScreenSystemUiEnabled();
        }

        @Override
        protected void onFullScreenSystemUiHidden() {
            super.onFullScreenSystemUiHidden();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks)
                callbacks.onFullScreenSystemUiHidden();
        }

        @Override
        protected void onFullScreenSystemUiShown() {
            super.onFullScreenSystemUiShown();
            for (FullScreenSystemUiCallbacks callbacks : mFullScreenSystemUiCallbacks)
                callbacks.onFullScreenSystemUiShown();
        }
    };

    /**
     * Records each screen on or off change and recomputes the effective media-enabled state, since
     * screen state is one input of innerSetMediaEnabled.
     */
    private final ScreenStateManager.ScreenStateReceiver mScreenStateReceiver = new ScreenStateManager.ScreenStateReceiver() {
        @Override
        public void onScreenStateChanged(boolean on) {
            mScreenOn = on;
            innerSetMediaEnabled();
        }
    };

    /**
     * Pans the surface view sideways while the video overflows the screen in fill mode, clamping
     * so neither edge moves inside the screen. Example with screen width 1080, view width 1920, X
     * -500 and distance -600: the right edge 1420 stays on screen and 1420 - 600 = 820 is below
     * 1080, so translation drops by 1420 - 1080 = 340, leaving X at -840 and the right edge
     * exactly at 1080.
     */
    private final VideoController.OnHorizontallyScrollListener
            mOnHorizontallyScrollListener = new VideoController.OnHorizontallyScrollListener() {
        @Override
        public boolean onScrollHorizontally(int event, int distance, int old) {
            boolean ret = false;
            View videoView = getVideoSurfaceView();
            if (videoView == null) {
                return false;
            }

			//for portrait mode
            if (videoView.getWidth() + videoView.getX() < getResources().getDisplayMetrics().widthPixels && distance < 0) {
                return false;
            }

            // Left edge is already at or past the screen's left side and the scroll pushes right,
            // so nothing moves.
            if (videoView.getX() >= (float) 0 && distance > 0) {
                return false;
            }

            // Panning happens only in the portrait full-screen fill case; in every other case the
            // listener returns false and the controller keeps the event.
            if (videoView != null && isAspectRatioModePortraitFullscreen()) {

                if ((videoView.getWidth() + videoView.getX() + distance) < getResources()
                        .getDisplayMetrics().widthPixels) {
                    // A full step would pull the right edge inside the screen, so translation
                    // moves only far enough to put the right edge at the screen width.
                    videoView.setTranslationX(videoView.getTranslationX() - (
                            videoView.getWidth() + videoView.getX() - getResources()
                                    .getDisplayMetrics().widthPixels));
                } else if (videoView.getX() + distance > 0) {
                    // A full step would push the left edge past zero, so translation moves only
                    // far enough to put X at 0.
                    videoView.setTranslationX(videoView.getTranslationX() - videoView.getX());
                } else {
                    videoView.setTranslationX(videoView.getTranslationX() + distance);
                }
                // True tells the controller the scroll was consumed.
                ret = true;
            }
            return ret;
        }
    };

    /**
     * Receives player events, does the view-side work for each, then calls super so
     * WrappedCallback's own handling runs afterward.
     */
    private final MediaControl.WrappedCallback mMediaCallback
            = new MediaControl.WrappedCallback() {

        // Acts only when the started flag actually changes; refreshLayout then shrinks the surface
        // and captions to one pixel when an ad starts and restores full size when it stops.
        private void setAdvertisementStarted(boolean started) {
            if (mVideoMeasure.setAdvertisementStarted(started))
                refreshLayout(true, !started);
        }

        // Does nothing when the size is unchanged; otherwise optionally fixes the holder's buffer
        // size and re-lays out without touching layout params.
        private void setVideoSize(int width, int height, boolean fixedSize) {
            if (mVideoMeasure.setVideoSize(width, height)) {
                if (fixedSize) {
                    VideoSurfaceView surfaceView = mVideoSurfaceView;
                    if (surfaceView != null) {
                        SurfaceHolder holder = surfaceView.getHolder();
                        if (holder != null)
                            holder.setFixedSize(width, height);
                    }
                }
                refreshLayout(false, true);
            }
        }

        @Override
        public void onAdvertisementPrepared(MediaAdvertisement ad) {
            // A prepared ad is shown full size on black, and the ad controller is bound to it and
            // made visible.
            refreshAdvertisement(ad, AD_STATE_PREPARED);
            AdvertisementController adController = mAdvertisementController;
            if (adController != null) {
                adController.onBindAdvertisement(ad);
                adController.setVisibility(VISIBLE);
            }
            super.onAdvertisementPrepared(ad);
        }

        @Override
        public void onAdvertisementStart(MediaAdvertisement ad) {
            // While the ad plays, the video is shrunk, the ad view becomes transparent, one pixel
            // and visible, and the ad controller is hidden.
            setAdvertisementStarted(true);
            refreshAdvertisement(ad, AD_STATE_STARTED);
            AdvertisementController adController = mAdvertisementController;
            if (adController != null)
                adController.setVisibility(GONE);
            super.onAdvertisementStart(ad);
        }

        @Override
        public void onAdvertisementStop(MediaAdvertisement ad) {
            // Stopping the ad restores the video layout, hides the ad view and unbinds and hides
            // the ad controller.
            setAdvertisementStarted(false);
            refreshAdvertisement(ad, AD_STATE_STOPPED);
            AdvertisementController adController = mAdvertisementController;
            if (adController != null) {
                adController.onUnbindAdvertisement();
                adController.setVisibility(GONE);
            }
            super.onAdvertisementStop(ad);
        }

        @Override
        public void onClosedCaptionDetected(int id) {
            // The caption drawer becomes visible on the first detected caption and is hidden again
            // on release.
            mVideoClosedCaptionDrawer.setVisibility(VISIBLE);
            super.onClosedCaptionDetected(id);
        }

        @Override
        public void onConnectionChanged(MediaConnection connection, boolean connected) {
            // Connection state is one input of the media-enabled rule, so it is recomputed on
            // every connection change.
            innerSetMediaEnabled();
            super.onConnectionChanged(connection, connected);
        }

        @Override
        public void onDecoderChanged(int decoder) {
            // A new decoder may need a different surface type or format, so the surface view is
            // torn down and rebuilt with the current overlay setting.
            setupSurfaceView(decoder, mZorderMediaOverlay);
            super.onDecoderChanged(decoder);
        }

        @Override
        public void onRelease(boolean autoRelease) {
            // Resets the stored video size to 0x0, so the next measure falls back to the sizes
            // given by the layout specs.
            setVideoSize(0, 0, false);
            mVideoClosedCaptionDrawer.setVisibility(GONE);
            super.onRelease(autoRelease);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            boolean fixedSize = false;
            // Only on API 10 and lower, and only for the two GARLAVO decoders, is the holder given
            // a fixed buffer size equal to the video size.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                int decoder = mMediaPlayerManager.getCurrentDecoder();
                if (decoder == DECODER_GARLAVO_HARDWARE || decoder == DECODER_GARLAVO_SOFTWARE)
                    fixedSize = true;
            }
            setVideoSize(width, height, fixedSize);
            super.onVideoSizeChanged(width, height);
        }
    };

    /**
     * Ties the surface lifetime to the player: a created surface is bound to the manager and a
     * destroyed one is unbound.
     */
    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The message is built only when logging is on, reusing the shared StringBuffer.
            if (MediaLog.isLoggingEnabled()) {
                MediaLog.d(TAG, getStringBuffer()
                        .append("Surface fixed size changed: ")
                        .append(width)
                        .append(" * ")
                        .append(height)
                        .append("."));
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (MediaLog.isLoggingEnabled())
                MediaLog.d(TAG, "Surface created.");
            mMediaPlayerManager.bindSurface(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (MediaLog.isLoggingEnabled())
                MediaLog.d(TAG, "Surface destroyed.");
            // Passes whether pause-in-background is supported, so the manager can decide how to
            // handle losing the surface.
            mMediaPlayerManager.unbindSurface(isSupportPauseInBackground());
        }
    };

    private VideoController mVideoController;

    private VideoSurfaceView mVideoSurfaceView;

    private AdvertisementController mAdvertisementController;

    private VideoClosedCaptionDrawer mVideoClosedCaptionDrawer;

    private SubtitleRenderView mSubtitleRenderView;

    private MediaPlayerManager mMediaPlayerManager;

    /**
     * Created lazily by updateRotationObserver and reused after that.
     */
    private RotationObserver mScreenRotationObserver;

    /**
     * Null means follow the system auto-rotate setting; a set value overrides it in
     * onScreenRotationChanged.
     */
    private Boolean mFullScreenOnLandscape;

    /**
     * Same instance is given to each surface view and the caption drawer, so size and mode changes
     * here affect all of them.
     */
    private VideoMeasure mVideoMeasure;

    /**
     * App listener, called by MediaEventsListener after the view's own full-screen handling.
     */
    private MediaControl.OnFullScreenChangedListener mOnFullScreenChangedListener;

    private SubtitleCCConfigurator mSubtitleCCConfigurator;

    /**
     * Reused by getStringBuffer for log messages to avoid allocating a buffer per message.
     */
    private StringBuffer mStringBuffer;

    private boolean mAttached;

    private boolean mSupportScrolling;

    private boolean mScreenOn;

    /**
     * Keeps the screen-state receiver from being registered twice across repeated attach calls.
     */
    private boolean mScreenStateReceiverRegistered;

    /**
     * Holds either a WAITING_SCREEN_ROTATION constant or a raw Surface rotation from
     * onScreenRotationChanged; Surface.ROTATION_90 has value 1, the same as
     * WAITING_SCREEN_ROTATION_LANDSCAPE, so both read as landscape in the comparisons.
     */
    private int mScreenRotation = WAITING_SCREEN_ROTATION_LANDSCAPE;

    private boolean mSupportVerticalFullscreen;

    private boolean mVerticalFullscreenDefaultFill;

    /**
     * Read only when a surface view is created, so changes apply from the next surface onward.
     */
    private boolean mSurfaceViewSecure = true;

    private boolean mSurfaceViewRequestFocus = true;

    /**
     * Stored overlay choice, applied when setupSurfaceView next builds a surface.
     */
    private boolean mZorderMediaOverlay;

    /**
     * The caller's request; the player is enabled only if this is true and one of the other
     * conditions in innerSetMediaEnabled holds.
     */
    private boolean mRequestedMediaEnabled = true;

    /**
     * Each constructor runs the same initialize after the superclass constructor.
     */
    public VideoView(Context context) {
        super(context);
        initialize(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Registers the internal listener on the manager, so the manager's full-screen changes reach
     * onFullScreenChanged before the app's listener.
     */
    private static void bindListener(MediaControl media, MediaEventsListener listener) {
        media.setOnFullScreenChangedListener(listener);
    }

    /**
     * Added through super.addView so the overriding addView's routing of special children is
     * bypassed.
     */
    private VideoClosedCaptionDrawer createClosedCaption(Context context, int index) {
        VideoClosedCaptionDrawer drawer = new VideoClosedCaptionDrawer(context);
        drawer.setVideoMeasure(mVideoMeasure);
        LayoutParams layoutParams = generateLayoutParams();
        drawer.setLayoutParams(layoutParams);
        super.addView(drawer, index, layoutParams);
        return drawer;
    }

    private SubtitleRenderView createSubtitle(Context context, int index) {
        SubtitleRenderView render = new SubtitleRenderView(context);
        LayoutParams layoutParams = generateLayoutParams();
        render.setLayoutParams(layoutParams);
        super.addView(render, index, layoutParams);
        return render;
    }

    /**
     * Builds a surface view configured from the current flags and inserts it at index 0, behind
     * the caption, subtitle, controller and ad views.
     */
    private VideoSurfaceView createSurfaceView(Context context, int type, int format, boolean onTop) {
        VideoSurfaceView surfaceView = new VideoSurfaceView(context, mSurfaceViewRequestFocus);
        // SurfaceView.setSecure exists only from API 17.
        if (Build.VERSION.SDK_INT >= 17)
            surfaceView.setSecure(mSurfaceViewSecure);

        LayoutParams layoutParams = generateLayoutParams();
        surfaceView.setLayoutParams(layoutParams);

        surfaceView.setVideoMeasure(mVideoMeasure);
        surfaceView.setSupportScrolling(mSupportScrolling);

        SurfaceHolder holder = surfaceView.getHolder();
        if (SurfaceCompat.isNeedSurfaceType())
            SurfaceCompat.setSurfaceType(holder, type);
        if (format != SURFACE_FORMAT_NONE)
            holder.setFormat(format);
        holder.addCallback(mSurfaceCallback);
        // Z-order must be chosen before the surface view is attached, so it is set ahead of
        // addView.
        if (onTop)
            surfaceView.setZOrderMediaOverlay(true);
        super.addView(surfaceView, 0, layoutParams);
        return surfaceView;
    }

    /**
     * Each call returns a new full-size, centered params object, so children never share one.
     */
    private static LayoutParams generateLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    /**
     * Ignores the context and returns RGBA_8888 in every case.
     */
    private static int generateSurfaceFormat(Context context) {
        return PixelFormat.RGBA_8888;
    }

    /**
     * Returns the single cached buffer, cleared to length 0 before reuse.
     */
    private StringBuffer getStringBuffer() {
        if (mStringBuffer == null) {
            mStringBuffer = new StringBuffer();
        } else {
            mStringBuffer.setLength(0);
        }
        return mStringBuffer;
    }

    /**
     * Rewrites FrameLayout params in place: full gives match-parent and centered, otherwise the
     * view becomes a 1x1 pixel at the bottom-right. Views with other params or null are left
     * unchanged, and callers must request layout themselves.
     */
    @SuppressLint("RtlHardcoded")
    private static void hackLayoutParams(View view, boolean full) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof LayoutParams) {
                int layoutSize;
                int layoutGravity;
                if (full) {
                    layoutSize = LayoutParams.MATCH_PARENT;
                    layoutGravity = Gravity.CENTER;
                } else {
                    layoutSize = 1;
                    layoutGravity = Gravity.BOTTOM|Gravity.RIGHT;
                }
                layoutParams.width = layoutSize;
                layoutParams.height = layoutSize;
                ((LayoutParams)layoutParams).gravity = layoutGravity;
            }
        }
    }

    /**
     * Order matters: ScreenStateManager is created before onAttachedToWindow calls getInstance,
     * and the manager's callback and renderers are set before any media is opened.
     */
    private void initialize(Context context) {
        ScreenStateManager.createInstance(context);
        mVideoMeasure = new VideoMeasure();
        mMediaPlayerManager = MediaPlayerManager.newVideoInstance(context);
        bindListener(mMediaPlayerManager, new MediaEventsListener());
        mMediaPlayerManager.setCallback(mMediaCallback);

        // Ensures a black backdrop behind letterboxed video when there is no background or it is
        // not opaque.
        if (getBackground()==null || !isOpaque()) {
            setBackgroundColor(Color.BLACK);
        }

        //initialize the ClosedCaption view first and bind to MediaPlayer
        mVideoClosedCaptionDrawer = createClosedCaption(context, 0);
        // Caption drawer sits at index 0 and subtitles at 1; a surface added later at index 0
        // pushes both above it.
        mMediaPlayerManager.setClosedCaptionRender(mVideoClosedCaptionDrawer.getRender());

        //Initialize the Subtitle view next and bind to MediaPlayer
        mSubtitleRenderView = createSubtitle(context, 1);
        mMediaPlayerManager.setSubtitleRender(mSubtitleRenderView);
    }

    /**
     * Enabled only when requested and the screen is on, or a media connection is enabled, or
     * background play is supported. Example: requested true, screen off, no connection and no
     * background play gives false.
     */
    private void innerSetMediaEnabled() {
        final boolean enabled = mRequestedMediaEnabled
                && (mScreenOn || isMediaConnectionEnabled() || mMediaPlayerManager.isSupportPlayInBackground());
        mMediaPlayerManager.setMediaEnabled(enabled);
    }

    /**
     * True in full screen with mScreenRotation at 1 and the controller in fill mode; it gates the
     * horizontal panning.
     */
    private boolean isAspectRatioModePortraitFullscreen() {
        return isFullScreen() && mScreenRotation == WAITING_SCREEN_ROTATION_LANDSCAPE
                && mVideoController.getAspectRatioMode() == VideoView.ASPECTRATIO_SCALE_ASPECT_FILL;
    }

    private boolean isSystemAutoRotationEnabled() {
        // Reads the system auto-rotate setting, treating a missing value as 0, which means off.
        return Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }


    /**
     * Only advertisements that are also Views are changed; other ad objects are ignored.
     */
    private void refreshAdvertisement(MediaAdvertisement ad, int state) {
        if (ad instanceof View) {
            View view = (View)ad;
            switch (state) {
                case AD_STATE_STARTED:
                    hackLayoutParams(view, false);
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setVisibility(View.VISIBLE);
                    view.requestLayout();
                    break;
                case AD_STATE_PREPARED:
                    view.setBackgroundColor(Color.BLACK);
                    hackLayoutParams(view, true);
                    view.requestLayout();
                    break;
                case AD_STATE_STOPPED:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Requests a new layout and redraw of the surface and caption drawer; when requestLayout is
     * true it first rewrites their params to full or to one pixel.
     */
    private void refreshLayout(boolean requestLayout, boolean full) {
        VideoSurfaceView surfaceView = mVideoSurfaceView;
        if (surfaceView != null) {
            if (requestLayout)
                hackLayoutParams(surfaceView, full);
            surfaceView.requestLayout();
            surfaceView.invalidate();
        }
        VideoClosedCaptionDrawer closedCaption = mVideoClosedCaptionDrawer;
        if (closedCaption != null) {
            if (requestLayout)
                hackLayoutParams(closedCaption, full);
            closedCaption.requestLayout();
            closedCaption.invalidate();
        }
    }

    /**
     * Does nothing unless vertical full screen is supported. Outside full screen it picks FIT; in
     * full screen with mScreenRotation at 1 it picks FILL or FIT from the default-fill flag; any
     * other rotation picks FIT.
     */
    private void resetAspectRatioMode() {
        if (!mSupportVerticalFullscreen) return;

        if (!isFullScreen()) {  // normal
            setAspectRatioMode(ASPECTRATIO_SCALE_ASPECT_FIT);
        } else {   // full screen
            if (mScreenRotation == WAITING_SCREEN_ROTATION_LANDSCAPE) {
                setAspectRatioMode(mVerticalFullscreenDefaultFill ? VideoView.ASPECTRATIO_SCALE_ASPECT_FILL : VideoView.ASPECTRATIO_SCALE_ASPECT_FIT);
            } else {   // portrait
                setAspectRatioMode(VideoView.ASPECTRATIO_SCALE_ASPECT_FIT);
            }
        }
    }

    /**
     * Maps the decoder to a surface type and format, removes any current surface view, and creates
     * a new one unless the type is SURFACE_TYPE_NONE.
     */
    private void setupSurfaceView(int decoder, boolean overlay) {
        Context context = getContext();
        int surfaceType;
        int surfaceFormat;
        // decoders 1 and 4 use push buffers, 2 and 3 a normal surface, any other none
        if (decoder == DECODER_NATIVE_HARDWARE || decoder == DECODER_CONNECTION) {
            surfaceType = SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS;
            surfaceFormat = SURFACE_FORMAT_NONE;
        } else if (decoder == DECODER_GARLAVO_HARDWARE || decoder == DECODER_GARLAVO_SOFTWARE) {
            surfaceType = SurfaceHolder.SURFACE_TYPE_NORMAL;
            surfaceFormat = generateSurfaceFormat(context);
        } else {
            surfaceType = SURFACE_TYPE_NONE;
            surfaceFormat = SURFACE_FORMAT_NONE;
        }
        VideoSurfaceView surfaceView = mVideoSurfaceView;
        if (surfaceView != null) {
            // The view is removed before its callback is dropped, so a surface destroyed by the
            // removal can still be reported to the manager.
            removeView(surfaceView);
            surfaceView.getHolder().removeCallback(mSurfaceCallback);
            mVideoSurfaceView = null;
        }

        // For unmatched decoders mVideoSurfaceView stays null, so the surface-related methods skip
        // it.
        if (surfaceType != SURFACE_TYPE_NONE)
            mVideoSurfaceView = createSurfaceView(context, surfaceType, surfaceFormat, overlay);
    }

    /**
     * Resets the stored rotation to the landscape value, then keeps the observer enabled only
     * while the view is attached and shown, and disables it otherwise.
     */
    private void updateRotationObserver() {
        mScreenRotation = WAITING_SCREEN_ROTATION_LANDSCAPE;
        RotationObserver observer = mScreenRotationObserver;
        if (mAttached && isShown()) {
            if (observer == null) {
                observer = new RotationObserver(this);
                mScreenRotationObserver = observer;
            }
            observer.enable();
        } else if (observer != null) {
            observer.disable();
        }
    }

    /**
     * Null is ignored; the same object added twice is kept once.
     */
    public void addFullScreenSystemUiCallbacks(FullScreenSystemUiCallbacks callbacks) {
        if (callbacks == null) return;
        mFullScreenSystemUiCallbacks.add(callbacks);
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener)
            throws NullPointerException, IllegalArgumentException
    {
        mMediaPlayerManager.addOnPositionUpdateListener(listener);
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener, long duration)
            throws NullPointerException, IllegalArgumentException
    {
        mMediaPlayerManager.addOnPositionUpdateListener(listener, duration);
    }

    /**
     * The new Implement of FrameLayout
     * @see #addView(View, int, LayoutParams)
     * @see #addView(View, LayoutParams)
     * @see #addView(View, int)
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) throws IllegalStateException {
        if (child instanceof VideoController) {
            if (mVideoController != null) {
                throw new IllegalStateException("Controller is already set.");
            }
            setVideoController((VideoController)child);
        } else if (child instanceof MediaAdvertisement) {
            if (getAdvertisement() != null) {
                throw new IllegalStateException("Advertisement is already set.");
            }
            setAdvertisement((MediaAdvertisement)child);
        } else if (child instanceof AdvertisementController) {
            if (mAdvertisementController != null) {
                throw new IllegalStateException("AD Controller is already set.");
            }
            setAdvertisementController((AdvertisementController)child);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Appended at the end so the controller draws above the surface, captions and subtitles.
     */
    protected void attachVideoController(VideoController controller) {
        LayoutParams params = generateLayoutParams();
        controller.setLayoutParams(params);
        super.addView(controller, -1, params);
    }

    @Override
    public boolean checkExtraFeatures(int features) {
        return mMediaPlayerManager.checkExtraFeatures(features);
    }

    protected void detachVideoController(VideoController controller) {
        removeView(controller);
    }

    @Override
    public MediaAdvertisement getAdvertisement() {
        return mMediaPlayerManager.getAdvertisement();
    }

    public AdvertisementController getAdvertisementController() {
        return mAdvertisementController;
    }

    public int getAspectRatioMode() {
        return mVideoMeasure.getAspectRatioMode();
    }

    @Override
    public List<DataType.IdLanguage> getAudioStreams() {
        return mMediaPlayerManager.getAudioStreams();
    }

    @Override
    public int getBandwidth() {
        return mMediaPlayerManager.getBandwidth();
    }

    @Override
    public List<DataType.IdBitrate> getBitrates() {
        return mMediaPlayerManager.getBitrates();
    }

    @Override
    public long getBytesLoaded() {
        return mMediaPlayerManager.getBytesLoaded();
    }

    public VideoClosedCaptionDrawer.CCConfigurator getClosedCaptionConfigurator() {
        return mVideoClosedCaptionDrawer.getConfiguration();
    }

    @Override
    public Map<String, String> getCodecInformation() {
        return mMediaPlayerManager.getCodecInformation();
    }

    @Override
    public MediaConfigurator getConfigurator() {
        return mMediaPlayerManager.getConfigurator();
    }

    @Override
    public DataType.IdLanguage getCurrentAudioStream() {
        return mMediaPlayerManager.getCurrentAudioStream();
    }

    @Override
    public DataType.IdBitrate getCurrentBitrate() {
        return mMediaPlayerManager.getCurrentBitrate();
    }

    @Override
    public int getCurrentClosedCaption() {
        return mMediaPlayerManager.getCurrentClosedCaption();
    }

    @Override
    public int getCurrentDecoder() {
        return mMediaPlayerManager.getCurrentDecoder();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayerManager.getCurrentPosition();
    }

    @Override
    public DataType.IdLanguage getCurrentSubtitle() {
        return mMediaPlayerManager.getCurrentSubtitle();
    }

    @Override
    public int getDataSourceType() {
        return mMediaPlayerManager.getDataSourceType();
    }

    @Override
    public String getDebugInformation() {
        return mMediaPlayerManager.getDebugInformation();
    }

    @Override
    public int getDropFrameCount() {
        return mMediaPlayerManager.getDropFrameCount();
    }

    @Override
    public int getDuration() {
        return mMediaPlayerManager.getDuration();
    }

    @Override
    public MediaError getLastError() {
        return mMediaPlayerManager.getLastError();
    }

    @Override
    public MediaConnection getMediaConnection() {
        return mMediaPlayerManager.getMediaConnection();
    }

    @Override
    public MediaRequest getMediaRequest() {
        return mMediaPlayerManager.getMediaRequest();
    }

    @Override
    public MediaStrategy getMediaStrategy() {
        return mMediaPlayerManager.getMediaStrategy();
    }

    @Override
    public MultiCDNBytes[] getMultiCDNBytes() {
        return mMediaPlayerManager.getMultiCDNBytes();
    }

    @Override
    public String getMultiCDNBytesString() {
        return mMediaPlayerManager.getMultiCDNBytesString();
    }

    @Override
    public double getPlaybackSpeed() {
        return mMediaPlayerManager.getPlaybackSpeed();
    }

    @Override
    public NeuPlayer getRawPlayer() {
        return mMediaPlayerManager.getRawPlayer();
    }

    @Override
    public DataType.SeekRange getSeekRange() {
        return mMediaPlayerManager.getSeekRange();
    }

    /**
     * Built once from the configurations present at first call; either part may be null, and later
     * calls return the same object.
     */
    public SubtitleCCConfigurator getSubtitleCCConfigurator() {
        if (mSubtitleCCConfigurator == null) {
            mSubtitleCCConfigurator = new SubtitleCCConfigurator(
                    (mVideoClosedCaptionDrawer == null) ?
                            null : mVideoClosedCaptionDrawer.getConfiguration(),
                    (mSubtitleRenderView != null) ? mSubtitleRenderView.getConfiguration() : null);
        }
        return mSubtitleCCConfigurator;
    }


    @Override
    public List<DataType.IdLanguage> getSubtitles() {
        return mMediaPlayerManager.getSubtitles();
    }

    @Override
    public int getSuggestedDataSourceType() {
        return mMediaPlayerManager.getSuggestedDataSourceType();
    }

    @Override
    public List<DataType.IdThumbnail> getThumbnails() {
        return mMediaPlayerManager.getThumbnails();
    }

    public VideoController getVideoController() {
        return mVideoController;
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayerManager.getVideoHeight();
    }

    public VideoSurfaceView getVideoSurfaceView() {
        return mVideoSurfaceView;
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayerManager.getVideoWidth();
    }

    @Override
    public boolean hasClosedCaption() {
        return mMediaPlayerManager.hasClosedCaption();
    }

    protected void hideVideoController() {
        VideoController controller = mVideoController;
        if (controller != null)
            controller.setVisibility(GONE);
    }

    @Override
    public boolean isAdvertisementCompleted() {
        return mMediaPlayerManager.isAdvertisementCompleted();
    }

    @Override
    public boolean isBuffering() {
        return mMediaPlayerManager.isBuffering();
    }

    @Override
    public boolean isCompleted() {
        return mMediaPlayerManager.isCompleted();
    }

    @Override
    public boolean isFullScreen() {
        return mMediaPlayerManager.isFullScreen();
    }

    public boolean isFullScreenSystemUiEnabled() {
        return mFullScreenManager.isFullScreenSystemUiEnabled();
    }

    @Override
    public boolean isInDebugMode() {
        return mMediaPlayerManager.isInDebugMode();
    }

    @Override
    public boolean isLive() {
        return mMediaPlayerManager.isLive();
    }

    @Override
    public boolean isMbr() {
        return mMediaPlayerManager.isMbr();
    }

    @Override
    public boolean isMediaConnectionEnabled() {
        return mMediaPlayerManager.isMediaConnectionEnabled();
    }

    @Override
    public boolean isMediaEnabled() {
        return mMediaPlayerManager.isMediaEnabled();
    }

    @Override
    public boolean isMultiAudioStreams() {
        return mMediaPlayerManager.isMultiAudioStreams();
    }

    @Override
    public boolean isMute() {
        return mMediaPlayerManager.isMute();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayerManager.isPlaying();
    }

    /**
     * Returns false when no manager exists.
     */
    public boolean isSupportPauseInBackground() {
        return mMediaPlayerManager != null && mMediaPlayerManager.isSupportPauseInBackground();
    }

    public boolean isThumbnailsAvailable() {
        return mMediaPlayerManager.isThumbnailsAvailable();
    }

    public boolean isZorderMediaOverlay() {
        return mZorderMediaOverlay;
    }

    @Override
    public void mute(boolean mute) {
        mMediaPlayerManager.mute(mute);
    }

    /**
     * Reads the current screen state and recomputes the enabled state before registering the
     * receiver, so the first value does not wait for a screen change.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        getParent();

        ScreenStateManager screenManager = ScreenStateManager.getInstance();
        mScreenOn = screenManager.isScreenOn(true);
        innerSetMediaEnabled();
        if (!mScreenStateReceiverRegistered)
        {
            screenManager.registerScreenStateReceiver(mScreenStateReceiver);
            mScreenStateReceiverRegistered = true;
        }

        updateRotationObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before updateRotationObserver runs, so the observer is disabled on detach.
        mAttached = false;

        super.onDetachedFromWindow();

        if (mScreenStateReceiverRegistered)
        {
            ScreenStateManager.getInstance().unregisterScreenStateReceiver(mScreenStateReceiver);
            mScreenStateReceiverRegistered = false;
        }

        updateRotationObserver();
    }

    /**
     * VideoMeasure learns the full-screen state first, because resetAspectRatioMode relies on it:
     * setAspectRatioMode only marks a relayout while full screen.
     */
    protected void onFullScreenChanged(boolean full) {
        mVideoMeasure.setFullscreen(full);
        mFullScreenManager.setFullScreen(full);
        resetAspectRatioMode();
    }

    /**
     * Stores the rotation, tells the full-screen manager, then decides full screen: with
     * auto-rotation allowed, ROTATION_270 enters full screen and other rotations leave it, unless
     * vertical full screen is on and already active, where only 90 or 270 update the orientation.
     * Aspect mode is reset last.
     */
    void onScreenRotationChanged(int surfaceRotation) {
        mScreenRotation = surfaceRotation;
        mFullScreenManager.setCurrentOrientation(surfaceRotation);

        // An explicit setFullScreenOnLandscape value wins; otherwise the system auto-rotate
        // setting decides.
        boolean allow = (mFullScreenOnLandscape == null) ? isSystemAutoRotationEnabled()
                : mFullScreenOnLandscape;
        if (allow) {
            if (mSupportVerticalFullscreen) {
                if (isFullScreen()) {
                    if (surfaceRotation == Surface.ROTATION_270) {
                        mFullScreenManager.updateFullscreenOrientation(surfaceRotation);
                    } else if (surfaceRotation == Surface.ROTATION_90) {
                        mFullScreenManager.updateFullscreenOrientation(surfaceRotation);
                    }
                } else {
                    setFullScreen(surfaceRotation == Surface.ROTATION_270);
                }
            } else {
                setFullScreen(surfaceRotation == Surface.ROTATION_270);
            }
        } else {
            // Without auto-rotation, only an active vertical full screen follows the device
            // orientation.
            if (mSupportVerticalFullscreen && isFullScreen()) {
                mFullScreenManager.updateFullscreenOrientation(surfaceRotation);
            }
        }

        resetAspectRatioMode();
    }

    /**
     * The scroll listener goes only to the controller present now; a controller set later does not
     * get it from here.
     */
    public void onSetSupportVerticalFullscreen(boolean supportVertical) {
        mSupportVerticalFullscreen = supportVertical;
        mFullScreenManager.setSupportVerticalFullscreen(supportVertical);
        if (mVideoController != null) {
            mVideoController.setOnHorizontallyScrollListener(supportVertical ? mOnHorizontallyScrollListener : null);
        }
    }

    public void onSetVerticalFullscreenDefaultFill(boolean verticalDefaultFill) {
        mVerticalFullscreenDefaultFill = verticalDefaultFill;
    }

    /**
     * Always consumes touches, so events are not passed to views behind this one.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown depends on visibility, so the observer is re-evaluated on each change.
        updateRotationObserver();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        mFullScreenManager.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public boolean openAdvertisement (Runnable runnable) {
        return mMediaPlayerManager.openAdvertisement(runnable);
    }

    @Override
    public void openMedia(MediaRequest request) throws NullPointerException {
        mMediaPlayerManager.openMedia(request);
    }

    /**
     * Wraps the URI in a MediaRequest and uses the request overload.
     */
    public void openMedia(String uri)
            throws NullPointerException, IllegalStateException, IllegalArgumentException
    {
        openMedia(new MediaRequest(uri));
    }

    public void openMedia(String uri, int preferType)
            throws NullPointerException, IllegalStateException, IllegalArgumentException
    {
        openMedia(new MediaRequest(uri, preferType));
    }

    @Override
    public void pauseAdvertisement() {
        mMediaPlayerManager.pauseAdvertisement();
    }

    @Override
    public void pauseMedia() {
        mMediaPlayerManager.pauseMedia();
    }

    /**
     * Unbinds the current surface from the manager first, stores the overlay choice, then rebuilds
     * the surface for the current decoder.
     */
    public void rebuildSurfaceView(boolean onTop) {
        mMediaPlayerManager.unbindSurface(true);
        setZOrderMediaOverlay(onTop);
        setupSurfaceView(getCurrentDecoder(), onTop);
    }

    @Override
    public void releaseMedia()
    {
        mMediaPlayerManager.releaseMedia();
    }

    public void removeFullScreenSystemUiCallbacks(FullScreenSystemUiCallbacks callbacks) {
        if (callbacks == null) return;
        mFullScreenSystemUiCallbacks.remove(callbacks);
    }

    @Override
    public void removeOnPositionUpdateListener(OnPositionUpdateListener listener)
    {
        mMediaPlayerManager.removeOnPositionUpdateListener(listener);
    }

    @Override
    public void restartMedia() {
        mMediaPlayerManager.restartMedia();
    }

    @Override
    public void resumeAdvertisement() {
        mMediaPlayerManager.resumeAdvertisement();
    }

    @Override
    public void resumeMedia() {
        mMediaPlayerManager.resumeMedia();
    }

    @Override
    public void seekTo(long offset) {
        mMediaPlayerManager.seekTo(offset);
    }

    @Override
    public void setAdvertisement(final MediaAdvertisement advertisement) {
        // Same instance is a no-op; otherwise the manager is switched before the old ad view is
        // removed.
        MediaAdvertisement oldAd = getAdvertisement();
        if (oldAd == advertisement)
            return;

        mMediaPlayerManager.setAdvertisement(advertisement);

        if (oldAd instanceof View)
            removeView((View)oldAd);

        if (advertisement instanceof View) {
            View adView = (View)advertisement;
            LayoutParams layoutParams = generateLayoutParams();
            adView.setLayoutParams(layoutParams);

            // New ad view starts GONE in the stopped state and is shown when
            // onAdvertisementPrepared arrives.
            refreshAdvertisement(advertisement, AD_STATE_STOPPED);
            super.addView(adView, -1, layoutParams);
        }
    }

    /**
     * The field is replaced before the old controller is unbound and removed; the new one starts
     * hidden until an ad is prepared, and keeps its own FrameLayout params if it has them.
     */
    public void setAdvertisementController(AdvertisementController controller) {
        AdvertisementController old = mAdvertisementController;
        if (old == controller) return;

        mAdvertisementController = controller;
        if (old != null) {
            old.onUnbindPlayer();
            removeView(old);
        }
        if (controller != null) {
            controller.setVisibility(GONE);
            controller.onBindPlayer(this);

            ViewGroup.LayoutParams params = controller.getLayoutParams();
            if (!(params instanceof LayoutParams)) {
                params = generateLayoutParams();
                controller.setLayoutParams(params);
            }
            super.addView(controller, -1, params);
        }
    }

    @Override
    public void setAdvertisementMode(int mode) {
        mMediaPlayerManager.setAdvertisementMode(mode);
    }

    /**
     * FIT clears any sideways pan first; the layout refresh happens only if VideoMeasure reports a
     * change that affects measuring, which is only in full screen.
     */
    public void setAspectRatioMode(int mode) {
        if(mode == ASPECTRATIO_SCALE_ASPECT_FIT && getVideoSurfaceView() != null){
            getVideoSurfaceView().setTranslationX(0);
        }
        if (mVideoMeasure.setAspectRatioMode(mode))
            refreshLayout(false, true);
    }

    @Override
    public void setBandwidthRange(int min, int max) {
        mMediaPlayerManager.setBandwidthRange(min, max);
    }

    public void setCallback(MediaControl.Callback callback) {
        mMediaCallback.setCallback(callback);
    }

    @Override
    public void setConfigurator(MediaConfigurator configurator) {
        mMediaPlayerManager.setConfigurator(configurator);
    }

    /**
     * Bandwidth is treated as the default bitrate.
     */
    @Override
    public void setDefaultBandwidth(int bandwidth) {
        setDefaultBitrate(bandwidth);
    }

    @Override
    public void setDefaultBitrate(int bitrate) {
        mMediaPlayerManager.setDefaultBitrate(bitrate);
    }

    @Override
    public void setDefaultClosedCaption(int id) {
        mMediaPlayerManager.setDefaultClosedCaption(id);
    }

    @Override
    public void setDefaultLanguage(String language) {
        // No default ISO3 code is given.
        setDefaultLanguage(language, null);
    }

    @Override
    public void setDefaultLanguage(String language, String defIso3Code) {
        mMediaPlayerManager.setDefaultLanguage(language, defIso3Code);
    }

    public void setEnableHttpProxy(boolean enabled) {
        MediaLog.setHttpProxyEnabled(enabled);
    }

    public void setForceUseInsecureDecoder(boolean insecure) {
        if (mMediaPlayerManager != null) {
            mMediaPlayerManager.setForceUseInsecureDecoder(insecure);
        }
    }

    @Override
    public void setFullScreen(boolean full) {
        mMediaPlayerManager.setFullScreen(full);
    }

    /**
     * Storing any value overrides the system auto-rotate setting; updateRotationObserver also
     * resets the stored rotation.
     */
    public void setFullScreenOnLandscape(boolean full) {
        mFullScreenOnLandscape = full;
        updateRotationObserver();
    }

    public void setFullScreenOrientation(int orientation) {
        mFullScreenManager.setFullScreenOrientation(orientation);
    }

    public void setFullScreenSystemUiShown(boolean shown) {
        mFullScreenManager.setFullScreenSystemUiShown(shown);
    }

    public void setFullScreenSystemUiSupported(boolean supported) {
        mFullScreenManager.setFullScreenSystemUiSupported(supported);
    }

    @Override
    public void setKeyRedirect(String url, String key) {
        mMediaPlayerManager.setKeyRedirect(url, key);
    }

    @Override
    public void setKeyRedirect(String url, byte[] key) {
        mMediaPlayerManager.setKeyRedirect(url, key);
    }

    @Override
    public void setMediaAnalytics(MediaAnalytics analytics) {
        mMediaPlayerManager.setMediaAnalytics(analytics);
    }

    @Override
    public void setMediaConnection(MediaConnection connection) {
        mMediaPlayerManager.setMediaConnection(connection);
    }

    @Override
    public void setMediaDrmCallback(MediaDrmCallback callback) {
        mMediaPlayerManager.setMediaDrmCallback(callback);
    }

    @Override
    public void setMediaEnabled(boolean enabled) {
        // Keeps the request and recomputes, so the effective state can stay false while the screen
        // is off.
        mRequestedMediaEnabled = enabled;
        innerSetMediaEnabled();
    }

    @Override
    public void setMediaStrategy(MediaStrategy strategy) {
        mMediaPlayerManager.setMediaStrategy(strategy);
    }

    @Override
    public void setOnAdStitcherUpdateListener(MediaControl.OnAdStitcherUpdateListener listener) {
        mMediaPlayerManager.setOnAdStitcherUpdateListener(listener);
    }

    @Override
    public void setOnCodecInformationReadyListener(MediaControl.OnCodecInformationReadyListener listener) {
        mMediaPlayerManager.setOnCodecInformationReadyListener(listener);
    }

    @Override
    public void setOnCompletionListener(MediaControl.OnCompletionListener listener) {
        mMediaPlayerManager.setOnCompletionListener(listener);
    }

    @Override
    public void setOnCuePointEventListener(MediaControl.OnCuePointEventListener listener) {
        mMediaPlayerManager.setOnCuePointEventListener(listener);
    }

    @Override
    public void setOnErrorListener(MediaControl.OnErrorListener listener) {
        mMediaPlayerManager.setOnErrorListener(listener);
    }

    @Override
    public void setOnFullScreenChangedListener(OnFullScreenChangedListener listener) {
        // Only stored here; MediaEventsListener calls it after the internal full-screen handling.
        mOnFullScreenChangedListener = listener;
    }

    @Override
    public void setOnID3DataStreamUpdateListener(OnID3DataStreamUpdateListener listener) {
        mMediaPlayerManager.setOnID3DataStreamUpdateListener(listener);
    }

    @Override
    public void setOnPreparedListener(MediaControl.OnPreparedListener listener) {
        mMediaPlayerManager.setOnPreparedListener(listener);
    }

    @Override
    public void setOnRequestRestartListener(OnRequestRestartListener listener) {
        mMediaPlayerManager.setOnRequestRestartListener(listener);
    }

    @Override
    public void setPlaybackSpeed(double speed) {
        mMediaPlayerManager.setPlaybackSpeed(speed);
    }

    @Override
    public void setRequestHeaders(Map<String, String> headers) {
        mMediaPlayerManager.setRequestHeaders(headers);
    }

    @Override
    public void setRequestTimeout(int connTimeout, int readTimeout, int writeTimeout) {
        mMediaPlayerManager.setRequestTimeout(connTimeout, readTimeout, writeTimeout);
    }

    @Override
    @Deprecated
    public void setRestartConditions(int conditions) {
        mMediaPlayerManager.setRestartConditions(conditions);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mMediaPlayerManager.setScreenOnWhilePlaying(screenOn);
    }

    public void setSupportPauseInBackground(boolean support) {
        if (mMediaPlayerManager != null) {
            mMediaPlayerManager.setSupportPauseInBackground(support);
        }
    }

    public void setSupportPlayInBackground(boolean support) {
        if (mMediaPlayerManager != null) {
            mMediaPlayerManager.setSupportPlayInBackground(support);
        }
    }

    public void setSupportScrolling(boolean supportScrolling) {
        // Kept for surfaces created later and applied to the current one if present.
        mSupportScrolling = supportScrolling;
        if (mVideoSurfaceView != null) {
            mVideoSurfaceView.setSupportScrolling(supportScrolling);
        }
    }

    /**
     * Takes effect only when the next surface view is created.
     */
    public void setSurfaceViewRequestFocus(boolean focus) {
        mSurfaceViewRequestFocus = focus;
    }

    public void setSurfaceViewSecure(boolean secure) {
        mSurfaceViewSecure = secure;
    }

    /**
     * Same controller is a no-op; the old one is unbound and removed before the new one is bound
     * and attached.
     */
    public void setVideoController(VideoController controller) {
        VideoController old = mVideoController;
        if (old == controller)
            return;

        mVideoController = controller;
        if (old != null) {
            old.onUnbindVideoView();
            detachVideoController(old);
        }
        if (controller != null) {
            controller.onBindVideoView(this);
            attachVideoController(controller);
        }
    }

    /**
     * Only stored; it takes effect on the next setupSurfaceView, through rebuildSurfaceView or a
     * decoder change.
     */
    public void setZOrderMediaOverlay(boolean onTop) {
        mZorderMediaOverlay = onTop;
    }

    protected void showVideoController() {
        VideoController controller = mVideoController;
        if (controller != null)
            controller.setVisibility(VISIBLE);
    }

    @Override
    public void switchAudioStream(DataType.IdLanguage idLanguage) {
        mMediaPlayerManager.switchAudioStream(idLanguage);
    }

    @Override
    public void switchBitrate(DataType.IdBitrate bitrate) {
        mMediaPlayerManager.switchBitrate(bitrate);
    }

    @Override
    public void switchClosedCaption(int id) {
        mMediaPlayerManager.switchClosedCaption(id);
    }

    @Override
    public void switchDebugMode(boolean enabled) {
        mMediaPlayerManager.switchDebugMode(enabled);
    }

    @Override
    public void switchSubtitle(DataType.IdLanguage idLanguage) {
        mMediaPlayerManager.switchSubtitle(idLanguage);
    }

    @Override
    public void toLive() {
        mMediaPlayerManager.toLive();
    }

    /**
     * Registered through addFullScreenSystemUiCallbacks and called from the FullScreenManager
     * hooks.
     */
    public interface FullScreenSystemUiCallbacks {
        void onFullScreenSystemUiDisabled();

        void onFullScreenSystemUiEnabled();

        void onFullScreenSystemUiHidden();

        void onFullScreenSystemUiShown();
    }

    /**
     * Sizing state for the video: the setters record inputs and set a dirty flag, and measure
     * recomputes the size only when dirty or when the measure specs change.
     */
    static final class VideoMeasure {

        private int mAspectRatio = ASPECTRATIO_SCALE_ASPECT_FIT;

        private int mMeasuredWidth;

        private int mMeasuredHeight;

        private int mVideoWidth;

        private int mVideoHeight;

        private boolean mFullscreen;

        private boolean mDirty;

        private boolean mAdvertisementStarted;

        private int mWidthMeasureSpec;

        private int mHeightMeasureSpec;

        int getAspectRatioMode() {
            return mAspectRatio;
        }

        int getMeasuredHeight() {
            return mMeasuredHeight;
        }

        int getMeasuredWidth() {
            return mMeasuredWidth;
        }

        /**
         * Example for FIT with a 1920x1080 video in a 1080x1920 area: 1920*1920 is more than
         * 1080*1080, so height becomes 1166400/1920 = 607 and width stays 1080. In FILL at full
         * screen the scale is 1920/1080, giving 3413x1920.
         */
        void measure(int widthMeasureSpec, int heightMeasureSpec) {

            // The dirty flag is consumed on each call, whether or not a recompute follows.
            boolean dirty = mDirty;
            mDirty = false;

            if (!dirty && widthMeasureSpec == mWidthMeasureSpec
                    && heightMeasureSpec == mHeightMeasureSpec)
                return;

            mWidthMeasureSpec = widthMeasureSpec;
            mHeightMeasureSpec = heightMeasureSpec;

            // A running ad makes the video measure 1x1.
            if (mAdvertisementStarted) {
                mMeasuredWidth = 1;
                mMeasuredHeight = 1;
                return;
            }

            int videoWidth = mVideoWidth;
            int videoHeight = mVideoHeight;

            // getDefaultSize takes the spec size for EXACTLY and AT_MOST specs and the video size
            // only for UNSPECIFIED.
            int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
            int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

            // Zero or negative video sizes skip scaling, so the measured size is the default size
            // from the specs.
            if (videoWidth > 0 && videoHeight > 0) {

                if (mAspectRatio == ASPECTRATIO_SCALE_ASPECT_FILL
                        && mFullscreen) {
                    float scaleRatio;
                    // Compares the ratios by cross-multiplying; the smaller relative side gets the
                    // larger scale, so the video covers both dimensions.
                    if (videoWidth * height < width * videoHeight) {
                        scaleRatio = (float) width / videoWidth;
                    } else {
                        scaleRatio = (float) height / videoHeight;
                    }
                    width = Math.round((float) (videoWidth) * scaleRatio);
                    height = Math.round((float) (videoHeight) * scaleRatio);

                } else {
                    // fit inside the available size, keeping the video's aspect ratio
                    int widthSpecSize = (videoWidth * height);
                    int heightSpecSize = (width * videoHeight);
                    if (widthSpecSize < heightSpecSize) {
                        width = widthSpecSize / videoHeight;
                    } else if (widthSpecSize > heightSpecSize) {
                        height = heightSpecSize / videoWidth;
                    }
                }


            }

            mMeasuredWidth = width;
            mMeasuredHeight = height;
        }

        /**
         * Returns true only on a real change, which tells the caller to re-lay out.
         */
        boolean setAdvertisementStarted(boolean started) {
            if (mAdvertisementStarted == started)
                return false;

            mAdvertisementStarted = started;
            mDirty = true;
            return true;
        }

        /**
         * The mode is always stored, but only in full screen is it reported as a change and marked
         * dirty.
         */
        boolean setAspectRatioMode(int mode) {
            if (mAspectRatio == mode)
                return false;

            mAspectRatio = mode;

            if (!mFullscreen)
                return false;

            mDirty = true;
            return true;
        }

        /**
         * Does not mark the measure dirty; a recompute needs a spec change or another setter.
         */
        void setFullscreen(boolean full) {
            mFullscreen = full;
        }

        /**
         * Returns true and marks dirty only when width or height differs.
         */
        boolean setVideoSize(int width, int height) {
            if (mVideoWidth == width && mVideoHeight == height)
                return false;

            mVideoWidth = width;
            mVideoHeight = height;

            mDirty = true;
            return true;

        }
    }

    /**
     * Holds the view weakly so the observer does not keep it alive; rotation reports for a
     * collected view are dropped.
     */
    private static class RotationObserver extends ScreenRotationManager.ScreenRotationObserver {

        private final WeakReference<VideoView> mReference;

        RotationObserver(VideoView view) {
            super(view.getContext());
            mReference = new WeakReference<>(view);
        }

        @Override
        public void onScreenRotationChanged(int rotation) {
            VideoView view = mReference.get();
            if (view != null)
                view.onScreenRotationChanged(rotation);
        }
    }

    /**
     * Receives the manager's full-screen changes, applies them to the view and then passes them to
     * the app listener if one is set.
     */
    private class MediaEventsListener
            implements OnFullScreenChangedListener {

        @Override
        public void onFullScreenChanged(boolean full) {
            VideoView.this.onFullScreenChanged(full);
            OnFullScreenChangedListener listener = mOnFullScreenChangedListener;
            if (listener != null) {
                listener.onFullScreenChanged(full);
            }
        }
    }

}
