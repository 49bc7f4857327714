/*
 * Implements a view-group video controller that binds its descendant views to playback state. A
 * hierarchy listener registers each added child under every controller role it implements (control
 * bar, selector, seek provider or observer, debug render, thumbnail selector, mark view). It also
 * parses the child's tags into visible/checked/enabled rules plus text and click bindings.
 * Playback callbacks from the base controller call refreshComponents or postRefreshComponents,
 * which rebuild a flag bitmask in onUpdateFlags, push only the changed bits to each tagged view,
 * and recompute the shared SeekState that observers render. Touch input goes through a
 * MediaGestureDetector that maps taps, double taps, pinches and scrolls to bar toggling,
 * pause/resume, full screen, seeking, volume and brightness.
 */
package com.garlavo.media.control.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.MediaConnection;
import com.garlavo.media.control.MediaLog;
import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.VideoView;
import com.garlavo.media.control.assist.AdStitching;
import com.garlavo.media.control.assist.FlagsManager;
import com.garlavo.media.control.assist.HandlerTimer;
import com.garlavo.media.control.assist.HierarchyScanner;
import com.garlavo.media.control.assist.MediaBrightnessManager;
import com.garlavo.media.control.assist.MediaGestureDetector;
import com.garlavo.media.control.assist.MediaVolumeManager;
import com.garlavo.media.control.assist.MultiClickDetector;
import com.garlavo.media.control.assist.NLPlayerSeekBarMarker;
import com.garlavo.media.control.assist.TagsConfiguration;
import com.garlavo.media.control.assist.TagsParser;
import com.garlavo.media.control.impl.webvtt.OnThumbnailInfoListenerImpl;
import com.garlavo.media.control.util.MediaUtil;
import com.garlavo.media.core.DataType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * CommonVideoController is a common {@link VideoController} that provides a set of built-in common
 * components.
 * <p>
 * 1. Inflate UI from resources<br />
 * 2. Support good scalability<br />
 * 3. Support optional components and dynamic bindings<br />
 * 4. Support automatic localization
 * 5. Support built-in gesture control<br />
 * 6. Support debuggable<br />
 */
public class CommonVideoController extends VideoController {

    /**
     * Log tag shared by tag-parse failures and by OnFunctionClickListener when a reflective call
     * fails.
     */
    public static final String TAG = "CommonVideoController";

    /**
     * Gesture bits are combined with | into mSupportedGestures. setSupportedGestures maps each bit
     * to a detector switch, and the two vertical bits share the single vertical-scroll switch.
     */
    public static final int GESTURE_NONE = 0;
    public static final int GESTURE_DOUBLE_CLICK_PAUSE = 1;
    public static final int GESTURE_PINCH_FULL_SCREEN = 1 << 1;
    public static final int GESTURE_SCROLL_HORIZONTAL_SEEK = 1 << 2;
    public static final int GESTURE_SCROLL_VERTICAL_VOLUME = 1 << 3;
    public static final int GESTURE_SCROLL_VERTICAL_BRIGHTNESS = 1 << 4;
    /**
     * 255 sets bits 0 to 7, so it covers all five defined gesture bits (which only need 31) and
     * any bit above them as well.
     */
    public static final int GESTURE_ALL = 255;

    // flags

    protected static final FlagsManager FLAGS = new FlagsManager();
    /**
     * FLAGS hands out one flag value per next() call, in declaration order. The string given to
     * next(...) is the name used in tag expressions, which are parsed into FlagsPair objects
     * against this same FLAGS. FLAG_INITIALIZED is registered without a name. onRefreshComponents
     * uses its change from clear to set to force every tagged view to update on the first refresh.
     */
    protected static final int FLAG_INITIALIZED = FLAGS.next();

    /**
     * FLAG_TRUE is set and FLAG_FALSE is cleared on every update, giving tag expressions constant
     * conditions.
     */
    protected static final int FLAG_TRUE = FLAGS.next("true");
    protected static final int FLAG_FALSE = FLAGS.next("false");
    protected static final int FLAG_IN_DEBUG_MODE = FLAGS.next("debug");

    /**
     * These four states are equality tests on the same controller state, so at most one of them is
     * set after an update. If the state matches none of the four constants, all four are cleared.
     */
    protected static final int FLAG_IN_IDLE_STATE = FLAGS.next("idle");
    protected static final int FLAG_IN_LOADING_STATE = FLAGS.next("loading");
    protected static final int FLAG_IN_ERROR_STATE = FLAGS.next("error");
    protected static final int FLAG_IN_PLAYBACK_STATE = FLAGS.next("playback");

    /**
     * Raw player conditions, copied each update from isPlaying, isBuffering and isCompleted.
     */
    protected static final int FLAG_IS_PLAYING = FLAGS.next("playing");
    protected static final int FLAG_IS_BUFFERING = FLAGS.next("buffering");
    protected static final int FLAG_IS_COMPLETED = FLAGS.next("completed");

    /**
     * Stream traits: live content and multiple bitrates. FLAG_IS_LIVE also feeds SeekState.live,
     * which switches updateSeekState to end-relative offsets.
     */
    protected static final int FLAG_IS_LIVE = FLAGS.next("live");
    protected static final int FLAG_IS_MBR = FLAGS.next("multi_bitrate");

    /**
     * Set when the base controller reports closed captions or more than one audio stream, so
     * selector buttons can be shown only when useful.
     */
    protected static final int FLAG_IS_CC_DETECTED = FLAGS.next("has_cc");
    protected static final int FLAG_IS_MULTI_AUDIO = FLAGS.next("multi_audio");
    /**
     * Screen and layout flags. FLAG_IS_SUPPORT_FULLSCREEN_CONTROLS mirrors
     * mSupportFullscreenControls, which also decides what back() does.
     */
    protected static final int FLAG_IS_FULLSCREEN = FLAGS.next("full");
    protected static final int FLAG_IS_SUPPORT_FULLSCREEN_CONTROLS = FLAGS.next("support_full");
    protected static final int FLAG_IS_LANDSCAPE = FLAGS.next("land");
    /**
     * Set only when full screen and landscape hold at the same time.
     */
    protected static final int FLAG_IS_EXPANDED = FLAGS.next("expanded");
    /**
     * Mirrors isMediaConnectionEnabled. The same condition can also force the control bars to stay
     * visible in setKeepControlBar.
     */
    protected static final int FLAG_IS_CONNECTION_ENABLED = FLAGS.next("connection");

    /**
     * Set while an ad stitching plays. While it is set, showControlBar returns without showing
     * anything.
     */
    protected static final int FLAG_IN_AD_PLAYING_STATE = FLAGS.next("ad_stitching");

    /**
     * Set when getSubtitles returns a non-empty list. The same test hides the m_closed_caption
     * view during refresh.
     */
    protected static final int FLAG_IS_SUBTITLES_DETECTED = FLAGS.next("has_subtitles");

    /**
     * Set when the aspect-ratio mode is fill, as reported by isAspectRatioFill.
     */
    protected static final int FLAG_IS_ASPECT_RATIO_FILL = FLAGS.next("aspect_ratio_fill");

    /**
     * Computed once by checkAspectRatio during initialize. FLAG_IS_16_9_SCREEN is set from its
     * negation on every update.
     */
    private boolean mNoStandardScreen = false;

    /**
     * The 16:9 flag lets tags react to screens whose long side is more than 1.78 times the short
     * side.
     */
    protected static final int FLAG_IS_16_9_SCREEN = FLAGS.next("16_9_screen");
    protected static final int FLAG_IS_SUPPORT_VERTICAL_FULLSCREEN = FLAGS.next("support_vertical_fullscreen");


    /**
     * Milliseconds an untouched control bar stays before auto-hide. If the styled attribute sets 0
     * or less, setHideControlBarLater posts no hide message at all.
     */
    protected static final int DEFAULT_HIDE_CONTROL_BARS_DELAY = 3000;
    /**
     * Milliseconds added by forward() or subtracted by rewind() per click, passed to the
     * multi-click detector.
     */
    protected static final int DEFAULT_FAST_FORWARD_REWIND_OFFSET = 10000;

    /**
     * Bitmask of the GESTURE_* constants. Both setSupportedGestures and the gesture listener read
     * it, so changes take effect on the next scroll.
     */
    private int mSupportedGestures;

    /**
     * Rebuilt from zero on each onRefreshComponents. The previous value is kept only long enough
     * to XOR out which bits changed.
     */
    private int mCurrentFlags;
    /**
     * True while the registered control bars are shown. It is checked by touch dispatch, tap
     * toggling and hideControlBar.
     */
    protected boolean mShowingControlBar;
    /**
     * The caller's last setKeepControlBar argument. It is stored so the keep state can be
     * recombined when selecting or connection state changes.
     */
    private boolean mRequestedKeepControlBar;
    /**
     * Combined keep state: requested, or a selector is open, or a media connection is enabled
     * while the matching option is on. hideControlBar does nothing while this is true.
     */
    private boolean mComputedKeepControlBar;
    /**
     * When true, back() leaves full screen instead of finishing the activity.
     */
    private boolean mSupportFullscreenControls;
    /**
     * When true, an enabled media connection keeps the control bars on screen.
     */
    private boolean mKeepControlBarsWhenMediaConnectionEnabled;
    /**
     * True between a selector's onStartSelecting and onFinishSelecting callbacks, and keeps the
     * bars visible in that time.
     */
    private boolean mSelecting;

    /**
     * Current forward/rewind step in milliseconds. setFastForwardRewindOffset rejects values of 0
     * or less.
     */
    private int mFastForwardRewindOffset;

    /**
     * Popups shown during vertical and horizontal scroll gestures, and dismissed when the scroll
     * finishes.
     */
    private CommonGesturePopupLayout mGestureVolumePopWindow;
    private CommonGesturePopupLayout mGestureBrightnessPopWindow;
    private CommonGesturePopupLayout mGestureFastSeekPopWindow;

    /**
     * Bitrate filter last passed to setBitrateFilter.
     */
    private BitrateSelector.BitrateFilter mBitrateFilter;
    private FullScreenSystemUiControlBar mFullScreenSystemUiControlBar;
    private OnBackPressedListener mOnBackPressedListener;
    private OnRetryListener mOnRetryListener;
    /**
     * Created lazily by getTimeFormat. setTimeFormat refuses null, so this stays non-null once it
     * has been created.
     */
    private VideoController.MediaTimeFormat mMediaTimeFormat;
    private MediaGestureDetector mMediaGestureDetector;
    private VideoController.ThumbnailSelector.OnThumbnailInfoListener mThumbInfoListener;
    /**
     * Thumbnail selectors fed by onThumbnailLoaded and reset by onReset.
     */
    private final ArrayList<VideoController.ThumbnailSelector> mThumbSelectors =
            new ArrayList<>();

    /**
     * Control bars shown and hidden together. Duplicates are not filtered, so adding the same bar
     * twice makes it receive each call twice.
     */
    private final ArrayList<VideoController.ControlBar> mControlBars = new ArrayList<>();
    /**
     * Auto-hide delay in milliseconds, read when a hide is scheduled.
     */
    private int mHideControlBarsDelay;
    /**
     * Tracks whether a hide message is pending, so repeated requests with the same value do not
     * touch the handler.
     */
    private boolean mHideControlBarLater = false;

    /**
     * A single mutable SeekState shared by all observers. Every path writes its fields and then
     * notifySeekStateChanged hands this same object to each observer.
     */
    private final VideoController.SeekState mSeekState = new VideoController.SeekState();
    private final ArrayList<VideoController.SeekStateObserver> mSeekStateObservers =
            new ArrayList<>();
    /**
     * Seek bar providers report drags through this listener. DOWN and MOVE only update the
     * displayed state, while UP performs the actual seek.
     */
    private final VideoController.SeekStateProvider.OnSeekStateChangeListener mOnSeekStateChangeListener =
            new VideoController.SeekStateProvider.OnSeekStateChangeListener() {
                @Override
                public void onSeekStateChanged(VideoController.SeekStateProvider provider,
                                               int kind) {
                    float percent = provider.getPercent();
                    switch (kind) {
                        case VideoController.SeekStateProvider.STATE_UP:
                            // The provider's own seek position is passed through. A negative value
                            // makes finishSeekGroupDragging seek by percent instead.
                            finishSeekGroupDragging(percent, provider.getSeekPosition());
                            break;
                        case VideoController.SeekStateProvider.STATE_DOWN:
                        case VideoController.SeekStateProvider.STATE_MOVE:
                            // The provider is recorded as draggedFrom, so observers can tell which
                            // control started the drag.
                            trackSeekGroupDragging(provider, percent);
                            break;
                    }
                }
            };

    /**
     * Interval, default 500, that the m_updatePositionInterval attribute can override.
     */
    private int mUpdatePositionInterval;
    /**
     * Remembered so onBindVideoView can reapply it to each newly bound VideoView. It also enables
     * horizontal scrolling in the detector on its own.
     */
    private boolean mSupportVerticalFullscreen;
    /**
     * Remembered and pushed to every VideoView bound later, like mSupportVerticalFullscreen.
     */
    private boolean mVerticalFullscreenDefaultFill;

    /**
     * Mark views registered by the scanner. The mark methods broadcast to them and keep no marker
     * list of their own.
     */
    private final ArrayList<IMarkView> mMarkView = new
            ArrayList<IMarkView>();

    /**
     * Selectors registered by the scanner. Load and switch callbacks are forwarded to the ones of
     * the matching subtype.
     */
    private final ArrayList<VideoController.Selector> mSelectors =
            new ArrayList<>();
    /**
     * Both callbacks re-run setKeepControlBar with the caller's own request, so the keep state is
     * recomputed from the new mSelecting value without losing what the caller asked for.
     */
    private final VideoController.Selector.OnSelectorChangeListener mOnSelectorChangeListener =
            new VideoController.Selector.OnSelectorChangeListener() {
                @Override
                public void onStartSelecting(VideoController.Selector selector) {
                    mSelecting = true;
                    setKeepControlBar(mRequestedKeepControlBar);
                }

                @Override
                public void onFinishSelecting(VideoController.Selector selector) {
                    mSelecting = false;
                    setKeepControlBar(mRequestedKeepControlBar);
                }
            };
    /**
     * Listener given to every BitrateSelector. It turns user picks into base-controller
     * bandwidth-range or bitrate switches.
     */
    private final VideoController.BitrateSelector.OnBitrateChangeListener mOnBitrateChangeListener =
            new VideoController.BitrateSelector.OnBitrateChangeListener() {
                @Override
                public void onBandwidthRangeSelected(int minBandwidth, int maxBandwidth) {
                    // Passes the user-chosen bandwidth limits to the base controller.
                    setBandwidthRange(minBandwidth, maxBandwidth);
                }

                @Override
                public void onBitrateSelected(DataType.IdBitrate idBitrate) {
                    // Goes through this class's switchBitrate override, which also syncs every
                    // bitrate selector to the chosen id.
                    switchBitrate(idBitrate);
                }
            };
    /**
     * Listener given to every ClosedCaptionSelector; the pick becomes a base-controller caption
     * switch.
     */
    private final VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener mOnClosedCaptionChangeListener =
            new VideoController.ClosedCaptionSelector.OnClosedCaptionChangeListener() {
                @Override
                public void onClosedCaptionSelected(int cc) {
                    switchClosedCaption(cc);
                }
            };
    /**
     * Listener given to every AudioStreamSelector; the pick becomes a base-controller audio
     * switch.
     */
    private final VideoController.AudioStreamSelector.OnAudioStreamChangeListener mOnAudioStreamChangeListener =
            new VideoController.AudioStreamSelector.OnAudioStreamChangeListener() {
                @Override
                public void onAudioStreamSelected(DataType.IdLanguage idLanguage) {
                    switchAudioStream(idLanguage);
                }
            };
    /**
     * Listener given to every SubtitleSelector; the pick becomes a base-controller subtitle
     * switch.
     */
    private final VideoController.SubtitleSelector.OnSubtitleChangeListener mOnSubtitleChangeListener =
            new VideoController.SubtitleSelector.OnSubtitleChangeListener() {
                @Override
                public void onSubtitleSelected(DataType.IdLanguage idLanguage) {
                    switchSubtitle(idLanguage);
                }
            };

    /**
     * Debug renders receive the same debug string once per timer tick.
     */
    private final ArrayList<VideoController.DebugRender> mDebugRenders = new ArrayList<>();
    /**
     * Timer that repeats every second while debug mode is on and at least one render exists.
     * Returning -1 stops it. startUpdateDebugRenders restarts it when a render is added or debug
     * mode is switched on.
     */
    private final HandlerTimer mDebugTimer = new HandlerTimer() {
        private static final long INTERVAL_DEBUG = 1000L;

        @Override
        protected long onUpdate() {

            // check if debug view exists
            if (!canUpdateDebugRenders()) {
                return -1L;
            }

            // update debug views
            String information = getDebugInformation();
            for (DebugRender render : mDebugRenders) {
                render.setDebugInformation(information);
            }
            return INTERVAL_DEBUG;
        }
    };

    /**
     * Collects repeated forward/rewind clicks into one seek. onStartMultiClick captures the
     * current offset inside the seek range, each onSingleClick moves it by the signed step and
     * shows it as a drag, and onFinishMultiClick seeks once.
     */
    private final MultiClickDetector mFRMultiClickDetector = new MultiClickDetector() {

        // Stays false when playback or the seek range made a start impossible; clicks and the
        // finish are then ignored.
        private boolean mStarted;
        private long mDuration;
        private long mOffset;

        @Override
        protected void onCancelMultiClick() {
            mStarted = false;
        }

        @Override
        protected void onFinishMultiClick() {
            // Nothing was started, so there is no pending offset to seek to.
            if (!mStarted)
                return;
            // Clears mStarted before seeking, so a late click cannot move an offset that has
            // already been applied.
            onCancelMultiClick();
            // mDuration is above 0 here because onStartMultiClick only sets mStarted when the
            // duration is positive.
            float percent = (float) mOffset / mDuration;
            // No explicit position is given, so the seek falls back to beginTime + duration *
            // percent.
            finishSeekGroupDragging(percent);
        }

        @Override
        protected void onSingleClick(int pos) {
            if (!mStarted)
                return;
            // Clamps the offset into the range. With range 0..60000 and position 20000, clicks of
            // -10000 give 10000, then 0, then 0 again.
            mOffset = Math.min(Math.max(mOffset + pos, 0), mDuration);
            float percent = (float) mOffset / mDuration;
            // A null provider means no seek bar is recorded as the drag source.
            trackSeekGroupDragging(null, percent);
        }

        @Override
        protected void onStartMultiClick() {
            // Outside playback there is no reliable range or position, so the clicks are ignored.
            if (!isInPlaybackState()) {
                mStarted = false;
                return;
            }
            DataType.SeekRange r = getSeekRange();
            if (r == null) {
                mStarted = false;
                return;
            }
            long duration = r.endTime - r.beginTime;
            // An empty or inverted range gives no percent to seek to, so the clicks are ignored.
            if (duration <= 0) {
                mStarted = false;
                return;
            }
            mStarted = true;
            // The offset is kept relative to beginTime, so the clamp bounds 0 and mDuration match
            // the range.
            mOffset = getCurrentPosition() - r.beginTime;
            mDuration = duration;
        }
    };

    /**
     * Shared listener for views bound through bindOnClickListener. It routes every click to the
     * overridable onClickBoundView.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onClickBoundView(view);
        }
    };

    /**
     * Message codes for the handler below: delayed auto-hide and a coalesced component refresh.
     */
    private static final int MSG_HIDE_CONTROL_BAR = 1;
    private static final int MSG_REFRESH_COMPONENTS = 2;

    /**
     * Handler(Callback) binds to the constructing thread's Looper, so hide and refresh messages
     * run on the thread that built this view.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_HIDE_CONTROL_BAR:
                    hideControlBar();
                    return true;
                case MSG_REFRESH_COMPONENTS:
                    refreshComponents();
                    return true;
            }
            return false;
        }
    });

    /**
     * Tags keyed by view id, applied as a view is scanned. initTags replaces the whole table with
     * the loaded configuration's table.
     */
    private SparseArray<String> mBuiltInTags = new SparseArray<>();
    /**
     * Label given to TagsParser.getViewTag to read a view's own tag.
     */
    private String mViewTagsLabel;

    /**
     * setOnHierarchyChangeListener stores the caller's listener here instead of replacing the
     * internal one, so scanning keeps working and the caller is still notified afterwards.
     */
    private OnHierarchyChangeListener mExternalHierarchyChangeListener;
    /**
     * Installed on the superclass in initialize. The scanner runs before the external listener, so
     * controller roles are registered before outside code sees the change.
     */
    private OnHierarchyChangeListener mOnHierarchyChangeListener = new OnHierarchyChangeListener() {

        @Override
        public void onChildViewAdded(View parent, View child) {
            mHierarchyScanner.onChildViewAdded(parent, child);
            if (mExternalHierarchyChangeListener != null) {
                mExternalHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            mHierarchyScanner.onChildViewRemoved(parent, child);
            if (mExternalHierarchyChangeListener != null) {
                mExternalHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    };

    /**
     * A view can implement several roles, and each instanceof test is separate, so the view is
     * registered under every role it implements.
     */
    private final HierarchyScanner mHierarchyScanner = new HierarchyScanner() {
        @Override
        public void onDescendantViewAdded(View view) {

            // controls
            if (view instanceof
                    VideoController.ControlBar) {
                addControlBar((VideoController.ControlBar) view);
            }
            if (view instanceof
                    VideoController.Selector) {
                addSelector((VideoController.Selector) view);
            }
            if (view instanceof
                    VideoController.SeekStateObserver) {
                addSeekStateObserver((VideoController.SeekStateObserver) view);
            }
            if (view instanceof
                    VideoController.SeekStateProvider) {
                addSeekStateProvider((VideoController.SeekStateProvider) view);
            }

            if (view instanceof
                    VideoController.DebugRender) {
                addDebugRender((VideoController.DebugRender) view);
            }

            if (view instanceof
                    VideoController.ThumbnailSelector) {
                addThumbnailSelector((VideoController.ThumbnailSelector) view);
            }

            if (view instanceof
                    IMarkView) {
                addMarkView((IMarkView) view);
            }

            // tags

            TagsParser.parse(view, getBuiltInTag(view.getId()), mTagsCallback);
            // Runs after the built-in tag for this id. When both tags set the same rule prefix or
            // onclick, the view's own tag is written last and wins.
            TagsParser.parse(view, TagsParser.getViewTag(view, mViewTagsLabel), mTagsCallback);

            // Views added after the first refresh get the current flags at once, with mask -1 so
            // every rule is treated as changed. Before that, the first onRefreshComponents covers
            // them.
            if (getFlags(FLAG_INITIALIZED)) {
                TagProperties p = getTagProperties(view);
                if (p != null) {
                    p.setFlags(view, mCurrentFlags, -1);
                }

            }
        }

        @Override
        public void onDescendantViewRemoved(View view) {

            // controls
            if (view instanceof
                    VideoController.ControlBar) {
                removeControlBar((VideoController.ControlBar) view);
            }
            if (view instanceof
                    VideoController.Selector) {
                removeSelector((VideoController.Selector) view);
            }
            if (view instanceof
                    VideoController.SeekStateObserver) {
                removeSeekStateObserver((VideoController.SeekStateObserver) view);
            }
            if (view instanceof
                    VideoController.SeekStateProvider) {
                removeSeekStateProvider((VideoController.SeekStateProvider) view);
            }

            if (view instanceof
                    VideoController.DebugRender) {
                removeDebugRender((VideoController.DebugRender) view);
            }

            if (view instanceof
                    VideoController.ThumbnailSelector) {
                removeThumbnailSelector((VideoController.ThumbnailSelector) view);
            }

            if (view instanceof IMarkView) {
                removeMarkView((IMarkView)view);
            }

            // tags

            unbindText(view);
            // Drops the text bindings and tag rules so a removed view is no longer updated; the
            // WeakHashMap would only release it once it is collected.
            removeTagProperties(view);
        }
    };

    /**
     * Flag prefixes build a FlagsPair from the parsed expression. String prefixes bind a click
     * method name or a text key. Prefixes not listed here are ignored.
     */
    private final TagsParser.Callback mTagsCallback = new TagsParser.Callback() {
        @Override
        public void onDetected(View view, String prefix, TagsParser.TagsValue value) {
            if (
                    "visible".equals(prefix)) {
                // getTagProperties(view) creates the entry if it is missing, so a parsed rule
                // always has a holder to land in.
                getTagProperties(
                        view).visible = new FlagsManager.FlagsPair(FLAGS, value);
            } else if (
                    "checked".equals(prefix)) {
                getTagProperties(
                        view).checked = new FlagsManager.FlagsPair(FLAGS, value);
            } else if (
                    "enabled".equals(prefix)) {
                getTagProperties(
                        view).enabled = new FlagsManager.FlagsPair(FLAGS, value);
            }
        }

        @Override
        public void onDetected(View view, String prefix, String value) {
            if (
                    "onclick".equals(prefix)) {
                // The value names a public no-argument method on this controller, resolved by
                // reflection on each click.
                bindClickFunction(view, value);
            } else if (
                    "text".equals(prefix)) {
                // The value is a text key such as ${titleText}. bindText trims it and ignores it
                // if blank.
                bindText(view, value);
            }
        }

        @Override
        public void onParseFailed(String prefix, String content, String views) {
            // A failed expression is only logged. The view keeps whatever rules were parsed before
            // it.
            if (MediaLog.isLoggingEnabled()) {
                MediaLog.e(
                        TAG,
                        String.format(
                                "Failed to parse %s '%s' in tag '%s'",
                                prefix,
                                content,
                                views));
            }
        }
    };
    /**
     * Maps a text key to the views showing it. CommonTextsEditor.commit looks up views here, and
     * bindText and unbindText maintain it.
     */
    private final Map<String, Set<View>> mTexts = new HashMap<>();
    /**
     * Created on the first editTexts call through the overridable createTextsEditor.
     */
    private CommonTextsEditor mTextsEditor;

    /**
     * View keys are held weakly, so a view that is dropped without a removal callback can still be
     * garbage-collected.
     */
    private final Map<View, TagProperties> mTagProperties = new WeakHashMap<>();

    /**
     * Default ad click listener. A null passed to setOnAdStitchingClickListener disables ad
     * clicks, because onClickAdStitchingSeeMore checks for null.
     */
    private OnAdStitchingClickListener mOnAdStitchingClickListener = new OnAdStitchingClickListener() {
        @Override
        public void onAdClick(AdStitching clickedAdStitching) {
            // Opening a link needs a non-empty URL; otherwise the click does nothing.
            if (clickedAdStitching != null && !TextUtils.isEmpty(clickedAdStitching.getUrl())) {
                Uri uri = Uri.parse(clickedAdStitching.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        }
    };

    /**
     * When false, a full-screen tap during an ad does not count as a click on the ad.
     */
    private boolean mAdStitchingFullScreenClickable = true;
    /**
     * Installed on the bound VideoView so touches on the video surface reach the gesture
     * detector's container handling.
     */
    private final View.OnTouchListener mOnTouchListener = new OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return mMediaGestureDetector.onContainerTouchEvent(view, motionEvent);
        }
    };

    /**
     * All three constructors end in initialize, which needs the context and the optional XML
     * attributes.
     */
    public CommonVideoController(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Debug output is only produced when debug mode is on and a render exists to show it.
     */
    private boolean canUpdateDebugRenders() {
        return isInDebugMode() && !mDebugRenders.isEmpty();
    }

    /**
     * 检查设备屏幕比例是否非16：9
     */
    private void checkAspectRatio(Context context) {
        // Uses the default display's metrics, so the result reflects the screen when the view is
        // built and is not recomputed on rotation.
        WindowManager wm = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        // Divides the long side by the short side, so orientation does not matter. For example,
        // 1080x1920 gives about 1.778, which is not above 1.78, while 1080x2340 gives about 2.17,
        // which is.
        float aspectRatio = (heightPixels > widthPixels ? ((float) heightPixels / (float) widthPixels) : ((float) widthPixels / (float) heightPixels));
        mNoStandardScreen = aspectRatio > 1.78f;
    }

    /**
     * Find the first {@code CommonVideoController} from the {@code Activity} by decor view.
     */
    public static CommonVideoController find(Activity activity) {
        // Starts at the decor view, so it finds a controller anywhere in the window.
        return activity != null ? find(activity.getWindow().getDecorView()) : null;
    }

    /**
     * Find the first {@code CommonVideoController} from the {@code View} recursively.
     * <p/>
     * Note: It's a low performance operation to use this method.
     *
     * @param view A view to find
     * @return The found {@code CommonVideoController} or null
     */
    public static CommonVideoController find(View view) {
        // Depth-first search in child order, checking the view before its children. It returns the
        // first controller reached, or null.
        if (view != null) {
            if (view instanceof CommonVideoController) {
                return (CommonVideoController) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                final int N = vg.getChildCount();
                CommonVideoController vc;
                for (int i = 0; i < N; ++i) {
                    vc = find(vg.getChildAt(i));
                    if (vc != null) {
                        return vc;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Skips silently when the id is absent or is not a TextView.
     */
    private void findAndSetText(int resId, String key) {
        View v = findViewById(resId);
        if (v instanceof TextView) {
            ((TextView) v).setText(PlayerTextProvider.getString(getContext(), key));
        }
    }

    /**
     * Ends a drag and seeks. With range 1000..61000, percent 0.5 and seekPosition -1, the seek
     * target is 1000 + 60000 * 0.5 = 31000.
     */
    private void finishSeekGroupDragging(float percent, long seekPosition) {
        VideoController.SeekState state = mSeekState;
        state.percent = percent;
        // Clearing dragging before updateSeekState lets the displayed percent follow the real
        // position again.
        state.dragging = false;
        state.draggedFrom = null;
        DataType.SeekRange range = getSeekRange();
        // Without a range the drag state is cleared but no seek is made and no update is
        // published.
        if (range == null) {
            return;
        }
        long begin = range.beginTime;
        long duration = range.endTime - begin;
        if (duration > 0) {
            // a negative position means seeking by percent
            seekTo(seekPosition < 0 ? begin + (long) (duration * percent) : seekPosition);
        }
        // Publishes the post-seek state using the position the player now reports.
        updateSeekState(getCurrentPosition());
    }

    /**
     * Creates an empty holder on demand, as the tag callbacks need.
     */
    private TagProperties getTagProperties(View view) {
        return getTagProperties(view, true);
    }

    /**
     * With newIfNull false, a view with no rules returns null, which the scanner checks before
     * applying flags.
     */
    private TagProperties getTagProperties(View view, boolean newIfNull) {
        TagProperties p = mTagProperties.get(view);
        if (newIfNull && p == null) {
            p = new TagProperties();
            mTagProperties.put(view, p);
        }
        return p;
    }

    /**
     * Subtitles count as present only when the list is non-null and non-empty.
     */
    private boolean hasSubtitles() {
        return getSubtitles() != null && !getSubtitles().isEmpty();
    }

    /**
     * Each attribute falls back to the current field value, so initialize must set the defaults
     * before calling this.
     */
    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonVideoController, 0, 0);
        mHideControlBarsDelay =
                a.getInt(R.styleable.M_CommonVideoController_m_hideControlBarsDelay, mHideControlBarsDelay);
        mUpdatePositionInterval =
                a.getInt(R.styleable.M_CommonVideoController_m_updatePositionInterval, mUpdatePositionInterval);
        mFastForwardRewindOffset =
                a.getInt(R.styleable.M_CommonVideoController_m_fastForwardRewindOffset,
                        mFastForwardRewindOffset);
        mSupportedGestures =
                a.getInt(R.styleable.M_CommonVideoController_m_supportedGestures, mSupportedGestures);
        int confRes =
                a.getResourceId(R.styleable.M_CommonVideoController_m_tagsConfig, -1);
        // -1 means no tag configuration resource was given. The cache attribute picks load mode 2
        // when true and 1 otherwise.
        if (confRes != -1) {
            boolean cache =
                    a.getBoolean(R.styleable.M_CommonVideoController_m_cacheTagsConfig, false);
            initTags(context, confRes, cache ? 2 : 1);
        }
        // A TypedArray must be recycled after use.
        a.recycle();
    }

    /**
     * A null configuration leaves the existing label and built-in tags unchanged.
     */
    private void initTags(Context context, int configResId, int mode) {

        final TagsConfiguration conf = TagsConfiguration.load(context, configResId, mode);
        if (conf == null) {
            return;
        }
        mViewTagsLabel = conf.getViewTagsLabel();
        // The loaded table replaces the current one outright.
        mBuiltInTags = conf.getTags();
    }

    @SuppressLint("InflateParams")
    private void initialize(Context context, AttributeSet attrs) {
        // The volume and brightness singletons are created before any vertical scroll gesture
        // calls getInstance on them.
        MediaVolumeManager.createInstance(context);
        MediaBrightnessManager.createInstance(context, false);

        // Defaults are set first so initStyleable can override them from XML.
        mSupportFullscreenControls = true;
        mKeepControlBarsWhenMediaConnectionEnabled = true;
        mHideControlBarsDelay = DEFAULT_HIDE_CONTROL_BARS_DELAY;
        mUpdatePositionInterval = 500;
        mFastForwardRewindOffset = DEFAULT_FAST_FORWARD_REWIND_OFFSET;
        mSupportedGestures = GESTURE_ALL;

        initStyleable(context, attrs);

        // One strategy object is shared by the volume and fast-seek popups; the brightness popup
        // is given none.
        CommonGesturePopupLayout.CommonGestureStrategy strategy
                = new CommonGesturePopupLayout.CommonGestureStrategy();

        mGestureVolumePopWindow = (CommonGesturePopupLayout) CommonPopupLayout
                .from(context, R.layout.m_gesture_popup_volume);
        mGestureVolumePopWindow.setGestureStrategy(strategy);

        mGestureBrightnessPopWindow = (CommonGesturePopupLayout) CommonPopupLayout
                .from(context, R.layout.m_gesture_popup_brightness);

        mGestureFastSeekPopWindow = (CommonGesturePopupLayout) CommonPopupLayout
                .from(context, R.layout.m_gesture_popup_fast_seek);
        mGestureFastSeekPopWindow.setGestureStrategy(strategy);

        // The detector must exist before setSupportedGestures, which dereferences it.
        mMediaGestureDetector = new MediaGestureDetector(context);
        mMediaGestureDetector.setOnGestureListener(mOnMediaGestureListener);

        setSupportedGestures(mSupportedGestures);

        // Calls super directly, because this class's override only stores an external listener.
        super.setOnHierarchyChangeListener(mOnHierarchyChangeListener);

        checkAspectRatio(context);
    }

    private void removeTagProperties(View view) {
        mTagProperties.remove(view);
    }

    /**
     * 加载背景图logo
     */
    private void setupControllerBackground() {
        // Ids and the drawable are looked up by name at runtime, so layouts without these stubs
        // still work. If a drawable named m_logo exists, the logo stub is inflated and shows it;
        // otherwise the progress background stub is inflated.
        Resources resources = getContext().getResources();
        String packageName = getContext().getPackageName();
        int viewStubId = resources.getIdentifier("m_background_panel_logo_stub", "id", packageName);
        int backgroundStubId = resources.getIdentifier("m_background_panel_progress_stub", "id", packageName);
        int logoMarkId = resources.getIdentifier("m_logo", "drawable", packageName);
        ViewStub viewStub = null;
        ViewStub backgroundStub = null;
        // getIdentifier returns 0 when a name is not found, so the stub lookups are skipped in
        // that case.
        if (viewStubId > 0) {
            viewStub = (ViewStub) findViewById(viewStubId);
        }

        if (backgroundStubId > 0) {
            backgroundStub = (ViewStub) findViewById(R.id.m_background_panel_progress_stub);

        }
        if (logoMarkId != 0) {
            if (viewStub != null) {
                viewStub.inflate();
                ((ImageView) findViewById(R.id.m_logo)).setImageResource(logoMarkId);
            }
        } else {
            if (backgroundStub != null) {
                backgroundStub.inflate();
            }
        }
    }

    /**
     * Replaces fixed texts with strings from PlayerTextProvider by key. A view id that is missing
     * or not a TextView is skipped.
     */
    private void setupLocalization() {

        findAndSetText(R.id.m_loading_text, "nl.player.loading");
        findAndSetText(R.id.m_message_text, "nl.player.message");
        findAndSetText(R.id.m_error_text, "nl.player.error");
        findAndSetText(R.id.m_connection_text, "nl.player.connection");
        findAndSetText(R.id.m_loading_text, "nl.player.loading");
        findAndSetText(R.id.m_advertisement_stop, "nl.player.advertisementstop");
        findAndSetText(R.id.m_ad_see_more, "nl.player.visitadvertiser");

    }

    /**
     * Avoids a second start while the timer is already running.
     */
    private void startUpdateDebugRenders() {
        if (canUpdateDebugRenders() && !mDebugTimer.isUpdating())
            mDebugTimer.startUpdate();
    }

    /**
     * Only views scanned after this call pick the tag up, because parsing happens in
     * onDescendantViewAdded. The null check covers a configuration that gave no table.
     */
    protected final void addBuiltInTag(int viewId, String tag) {
        SparseArray<String> builtInTags = mBuiltInTags;
        if (builtInTags == null) {
            mBuiltInTags = builtInTags = new SparseArray<>();
        }
        builtInTags.put(viewId, tag);
    }

    /**
     * Add a {@link VideoController.ControlBar}.
     *
     * @param controlBar A {@link VideoController.ControlBar} to add
     */
    public void addControlBar(VideoController.ControlBar controlBar) {
        // A new bar is brought to the current visibility at once with animation, so it matches the
        // bars already registered.
        if (controlBar == null) {
            return;
        }
        mControlBars.add(controlBar);
        if (!mShowingControlBar) {
            controlBar.hide(true);
        } else {
            controlBar.show(true);
        }
    }

    /**
     * Adding a render may start the debug timer if debug mode is already on.
     */
    public void addDebugRender(VideoController.DebugRender debugRender) {
        if (debugRender == null) {
            return;
        }
        mDebugRenders.add(debugRender);
        startUpdateDebugRenders();
    }

    /**
     * Add {@code NLPlayerSeekBarMarker} to SeekBar
     * @param marker {@link NLPlayerSeekBarMarker}
     */
    public void addMark(NLPlayerSeekBarMarker marker){
        // Broadcasts to the registered mark views. With none registered, the marker is dropped and
        // is not kept for views added later.
        if(mMarkView == null || mMarkView.isEmpty()){
            return;
        }
        for(IMarkView v : mMarkView){
            v.addMark(marker);
        }
    }

    /**
     * Add a {@code IMarkView} that support addMark
     * @param v {@link IMarkView} to add
     */
    public void addMarkView(IMarkView v){
        mMarkView.add(v);
    }

    /**
     * The observer gets the current state before it joins the list, so it can render immediately.
     */
    public void addSeekStateObserver(VideoController.SeekStateObserver seekStateObserver) {
        if (seekStateObserver == null) {
            return;
        }
        seekStateObserver.onStateChanged(mSeekState);
        mSeekStateObservers.add(seekStateObserver);
    }

    public void addSeekStateProvider(VideoController.SeekStateProvider seekStateProvider) {
        if (seekStateProvider != null) {
            // Removal later sets this listener back to null.
            seekStateProvider.setOnSeekStateChangeListener(mOnSeekStateChangeListener);
        }
    }

    /**
     * Hooks the generic open/close listener, then the typed listener for each selector subtype the
     * object implements.
     */
    public void addSelector(VideoController.Selector selector) {
        if (selector == null) {
            return;
        }
        selector.setOnSelectorChangeListener(mOnSelectorChangeListener);
        if (selector instanceof
                VideoController.BitrateSelector) {
            ((VideoController.BitrateSelector) selector).setOnBitrateChangeListener(mOnBitrateChangeListener);
        }
        if (selector instanceof
                VideoController.ClosedCaptionSelector) {
            ((VideoController.ClosedCaptionSelector) selector).setOnClosedCaptionChangeListener(mOnClosedCaptionChangeListener);
        }
        if (selector instanceof
                VideoController.AudioStreamSelector) {
            ((VideoController.AudioStreamSelector) selector).setOnAudioStreamChangeListener(mOnAudioStreamChangeListener);
        }
        if (selector instanceof
                VideoController.SubtitleSelector) {
            ((VideoController.SubtitleSelector) selector).setOnSubtitleChangeListener(mOnSubtitleChangeListener);
        }
        mSelectors.add(selector);
    }

    /**
     * Adds bits with OR; setSupportedGestures recomputes the detector switches.
     */
    public void addSupportedGestures(int supportedGestures) {
        setSupportedGestures(mSupportedGestures | supportedGestures);
    }

    /**
     * Thumbnail data reaches the selector only on the next onThumbnailLoaded.
     */
    public void addThumbnailSelector(VideoController.ThumbnailSelector selector) {
        if (selector == null) {
            return;
        }
        mThumbSelectors.add(selector);
    }

    /**
     * Simulate the behavior of pressing back button.
     *
     * @return true if consumed, false otherwise
     */
    public boolean back() {

        // user callback
        if (mOnBackPressedListener != null) {
            if (mOnBackPressedListener.onBackPressed()) {
                return true;
            }
        }

        // support fullscreen controls
        if (mSupportFullscreenControls) {
            if (isFullScreen()) {
                setFullScreen(false);
            } else {
                return false;
            }
        }

        // need to finish activity
        else {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces any click listener the view already had.
     */
    protected void bindClickFunction(View view, String clickListener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new OnFunctionClickListener(this, clickListener));
    }

    /**
     * Routes the view's clicks to onClickBoundView through the shared listener.
     */
    protected final void bindOnClickListener(View view) {

        if (view == null) {
            return;
        }
        view.setOnClickListener(mOnClickListener);
    }

    /**
     * One view can be bound under several keys. If the editor already holds text for the key, it
     * is applied at once, so views added after a commit still show the latest text.
     */
    protected void bindText(View view, String text) {

        if (text == null) {
            return;
        }
        // Trimmed so it matches the trimmed keys stored by CommonTextsEditor.setText.
        text = text.trim();
        if (text.length() == 0) {
            return;
        }

        Set<View> set = mTexts.get(text);
        if (set == null) {
            set = new HashSet<>();
            mTexts.put(text, set);
        }
        set.add(view);

        // text provider
        CommonTextsEditor editor = mTextsEditor;
        if (editor != null) {
            CharSequence seq = editor.getText(text);
            if (seq != null) {
                setText(view, seq);
            }
        }
    }

    /**
     * True only when no direct child is VISIBLE; a controller with no children returns true.
     */
    protected boolean canHideController() {
        boolean hide = true;
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            if (getChildAt(i).getVisibility() == VISIBLE) {
                hide = false;
                break;
            }
        }
        return hide;
    }

    /**
     * Clears the marks on each registered mark view.
     */
    public void clearSeekBarMarks() {
        if (mMarkView == null || mMarkView.isEmpty()) {
            return;
        }

        for (IMarkView v : mMarkView) {
            v.clearMarkList();
        }
    }

    /**
     * Overridable factory used once by editTexts.
     */
    protected CommonTextsEditor createTextsEditor() {
        return new CommonTextsEditor();
    }

    /**
     * While the bars are shown, a finger down or moving cancels the pending auto-hide, and lifting
     * it schedules a new one. The method returns true whatever the children did, so this view
     * keeps receiving the rest of the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mMediaGestureDetector.testDebug(this, event);
        if (mShowingControlBar) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    setHideControlBarLater(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setHideControlBarLater(true);
                    break;
            }
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * Returns the editor in editing mode. Changes reach the views only after commit().
     */
    public CommonTextsEditor editTexts() {
        CommonTextsEditor editor = mTextsEditor;
        if (editor == null) {
            mTextsEditor = editor = createTextsEditor();
        }
        return editor.edit();
    }

    /**
     * -1 tells the two-argument overload to seek by percent.
     */
    public void finishSeekGroupDragging(float percent) {
        finishSeekGroupDragging(percent, -1);
    }

    /**
     * A positive step moves forward. Repeated quick calls are collected by mFRMultiClickDetector
     * into one seek.
     */
    public void forward() {
        mFRMultiClickDetector.onClick(mFastForwardRewindOffset);
    }

    /**
     * -1 is View.NO_ID, so views without an id never match a built-in tag.
     */
    protected final String getBuiltInTag(int id) {
        SparseArray<String> builtInTags = mBuiltInTags;
        return id == -1 || builtInTags == null ? null : builtInTags.get(id);
    }

    /**
     * Returns the controller's own list, so changes made through it alter the registered bars.
     */
    public List<VideoController.ControlBar> getControlBars() {
        return mControlBars;
    }

    /**
     * True if any bit of the given mask is set in the current flags.
     */
    protected boolean getFlags(int flags) {
        return (mCurrentFlags & flags) != 0;
    }

    public OnBackPressedListener getOnBackPressedListener() {
        return mOnBackPressedListener;
    }

    public VideoController.SeekState getSeekState() {
        return mSeekState;
    }

    /**
     * Created on first use with the view's context.
     */
    public VideoController.MediaTimeFormat getTimeFormat() {
        if (mMediaTimeFormat == null) {
            mMediaTimeFormat = new CommonMediaTimeFormat(getContext());
        }
        return mMediaTimeFormat;
    }

    /**
     * Hide control bar(s)
     */
    public void hideControlBar() {
        hideControlBar(true);
    }

    /**
     * Cancels any pending hide first. The bars are not hidden while the computed keep state holds.
     */
    protected void hideControlBar(boolean animation) {
        setHideControlBarLater(false);
        if (!mShowingControlBar || mComputedKeepControlBar) {
            return;
        }
        mShowingControlBar = false;
        for (
                VideoController.ControlBar controlBar
                : mControlBars
                ) {
            controlBar.hide(animation);
        }
    }

    /**
     * return is fullscreen (fill mode)
     * @return true:填满模式，false:适应模式
     */
    public boolean isAspectRatioFill() {
        // Per the code's own convention, mode 1 is fill and mode 0 is adaptive.
        return getAspectRatioMode() == 1;
    }

    /**
     * Tells whether the vertical full screen playback is supported
     *
     * @return True if supporting vertical full screen playback
     */
    public boolean isSupportVerticalFullscreen() {
        return mSupportVerticalFullscreen;
    }

    /**
     * Tells whether thumbnails are available or not
     *
     * @return True if thumbnails are available
     */
    public boolean isThumbnailsAvailable() {
        // False while no VideoView is bound.
        return mVideoView != null && mVideoView.isThumbnailsAvailable();
    }

    /**
     * Every observer receives the same SeekState instance.
     */
    public void notifySeekStateChanged() {
        VideoController.SeekState state = mSeekState;
        for (
                VideoController.SeekStateObserver observer
                : mSeekStateObservers
                ) {
            observer.onStateChanged(state);
        }
    }

    @Override
    protected void onAdStitchingEnd() {
        super.onAdStitchingEnd();
        // Posted, so the refresh runs after the base callback has finished.
        postRefreshComponents();
    }

    @Override
    protected void onAdStitchingStart(AdStitching adStitching) {
        super.onAdStitchingStart(adStitching);
        // The bars are hidden here, and showControlBar refuses to show them again while the ad
        // plays.
        postRefreshComponents();
        hideControlBar();
    }

    @Override
    protected void onAudioStreamLoaded(List<DataType.IdLanguage> languages,
                                       int defaultLanguageIndex) {
        // Audio streams go only to AudioStreamSelector instances; the refresh is posted so several
        // loads in a row coalesce into one.
        super.onAudioStreamLoaded(languages, defaultLanguageIndex);
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            if (selector instanceof
                    VideoController.AudioStreamSelector) {
                ((VideoController.AudioStreamSelector) selector).onAudioStreamsLoaded(languages, defaultLanguageIndex);
            }
        }
        postRefreshComponents();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindVideoView(VideoView videoView) {
        // Attaches gesture handling to the video surface, then reapplies vertical-fullscreen
        // settings that may have been set before any view was bound.
        super.onBindVideoView(videoView);
        videoView.setOnTouchListener(mOnTouchListener);

        setSupportVerticalFullscreen(mSupportVerticalFullscreen);
        setVerticalFullscreenDefaultFill(mVerticalFullscreenDefaultFill);
    }

    @Override
    protected void onBitrateLoaded(List<DataType.IdBitrate> bitrateList, int defaultBitrateIndex) {
        super.onBitrateLoaded(bitrateList, defaultBitrateIndex);
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            if (selector instanceof
                    VideoController.BitrateSelector) {
                ((VideoController.BitrateSelector) selector).onBitrateLoaded(bitrateList, defaultBitrateIndex);
            }
        }
        postRefreshComponents();
    }

    @Override
    protected void onBufferStateChanged(boolean buffered) {
        super.onBufferStateChanged(buffered);
        // Refreshes synchronously, which also cancels any posted refresh.
        refreshComponents();
    }

    /**
     * Listener for ad stitching click. Tapping on the screen when playing ad stitching can trigger
     * this.
     */
    public void onClickAdStitching() {
        // Full-screen taps during an ad count as a See More click only when enabled.
        if (mAdStitchingFullScreenClickable) {
            onClickAdStitchingSeeMore();
        }
    }

    /**
     * Listener for See More View click. It will only be triggered when playing ad stitching.
     */
    public void onClickAdStitchingSeeMore() {
        // Requires a listener and an ad that is playing. The tracking request runs on a new thread
        // because Android forbids network calls on the main thread.
        if (mOnAdStitchingClickListener != null && isAdStitchingPlaying()) {
            if (mAdStitching != null) {
                // A new thread to send request for tracking link.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // mAdStitching is read when the thread runs, so it sees whatever value the
                        // field holds at that moment.
                        MediaUtil.connectWithUrl(AdStitching.AdStitchingUtil.getTrackUrl(mAdStitching));
                    }
                }).start();
            }
            // The listener is called right away, without waiting for the tracking request.
            mOnAdStitchingClickListener.onAdClick(mAdStitching);
        }
    }

    /**
     * Empty hook for subclasses; views bound through bindOnClickListener land here.
     */
    protected void onClickBoundView(View view) {

    }

    @Override
    protected void onClosedCaptionDetected(int cc) {
        // Only ClosedCaptionSelector instances are told a caption track was found.
        super.onClosedCaptionDetected(cc);
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            if (selector instanceof
                    VideoController.ClosedCaptionSelector) {
                ((VideoController.ClosedCaptionSelector) selector).onClosedCaptionDetected(cc);
            }
        }
        postRefreshComponents();
    }

    @Override
    protected void onClosedCaptionSwitched(int cc) {
        // Keeps caption selectors in sync with the switch that actually happened.
        super.onClosedCaptionSwitched(cc);
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            if (selector instanceof
                    VideoController.ClosedCaptionSelector) {
                ((VideoController.ClosedCaptionSelector) selector).onClosedCaptionSwitched(cc);
            }
        }
    }

    @Override
    protected void onCompletion() {
        super.onCompletion();
        refreshComponents();
    }

    @Override
    protected void onConnectionChanged(MediaConnection connection, boolean enabled) {
        super.onConnectionChanged(connection, enabled);
        // The connection state can change the computed keep state, so it is recombined before the
        // refresh.
        setKeepControlBar(mRequestedKeepControlBar);
        refreshComponents();
    }

    @Override
    protected void onConnectionStatusUpdated() {
        super.onConnectionStatusUpdated();
        refreshComponents();
    }

    @Override
    protected void onControllerStateChanged(int controllerState) {
        super.onControllerStateChanged(controllerState);
        refreshComponents();
    }

    @Override
    protected void onDebugModeChanged(boolean enabled) {
        super.onDebugModeChanged(enabled);
        refreshComponents();
        // Enabling debug mode restarts the timer if renders exist; disabling it lets the next tick
        // return -1 and stop.
        if (enabled) {
            startUpdateDebugRenders();
        }
    }

    @Override
    protected void onFinishInflate() {
        // Children from XML are already scanned by now, because the hierarchy listener was
        // installed in the constructor. The stubs inflated next are scanned as they are added, and
        // the final refresh applies every tag rule for the first time.
        super.onFinishInflate();
        setupControllerBackground();
        setupLocalization();
        refreshComponents();
    }

    @Override
    protected void onFullScreenChanged(boolean isFullScreen) {
        super.onFullScreenChanged(isFullScreen);
        refreshComponents();
    }

    @Override
    protected void onFullScreenSystemUiDisabled() {
        super.onFullScreenSystemUiDisabled();
        // Only marks the bar as unsupported and leaves it registered.
        FullScreenSystemUiControlBar bar = mFullScreenSystemUiControlBar;
        if (bar != null) {
            bar.setSupported(false);
        }
    }

    @Override
    protected void onFullScreenSystemUiEnabled() {
        // Creates the system UI bar once and registers it as a control bar; later calls only mark
        // it supported again.
        super.onFullScreenSystemUiEnabled();
        FullScreenSystemUiControlBar bar = mFullScreenSystemUiControlBar;
        if (bar == null) {
            bar = new FullScreenSystemUiControlBar(this);
            bar.setSupported(true);
            addControlBar(bar);
            mFullScreenSystemUiControlBar = bar;
        } else {
            bar.setSupported(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshComponents();
    }

    @Override
    protected void onPositionUpdate(long position) {
        // Position ticks only update the seek display and do not recompute the flags.
        updateSeekState(position);
    }

    /**
     * Rebuilds the flags from zero through onUpdateFlags, XORs them with the old mask to find the
     * changed bits, and gives that mask to each tagged view. TagProperties skips any rule for
     * which changed(mask) is false.
     */
    protected void onRefreshComponents() {
        int oldFlags = mCurrentFlags;
        int curFlags = 0;
        mCurrentFlags = curFlags;
        onUpdateFlags();
        curFlags = mCurrentFlags;
        int newFlags = oldFlags ^ curFlags;
        // On the first refresh FLAG_INITIALIZED goes from clear to set, so the mask becomes -1 and
        // every rule is applied.
        if ((newFlags & FLAG_INITIALIZED) != 0) {
            newFlags = -1;
        }
        if (newFlags != 0) {
            for (
                    Map.Entry<View, TagProperties> entry
                    : mTagProperties.entrySet()
                    ) {
                View view = entry.getKey();
                entry.getValue()
                        .setFlags(view, curFlags, newFlags);

                // The closed-caption view is hidden whenever subtitles exist, overriding its tag
                // rule on each refresh that changes flags.
                if (view.getId() == R.id.m_closed_caption && hasSubtitles()) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        // The seek state copies these three flags before updateSeekState reads them.
        VideoController.SeekState state = mSeekState;
        state.playback = getFlags(FLAG_IN_PLAYBACK_STATE);
        state.completed = getFlags(FLAG_IS_COMPLETED);
        state.live = getFlags(FLAG_IS_LIVE);
        updateSeekState(getCurrentPosition());
    }

    @Override
    protected void onReset(boolean entirely) {
        // Resets each selector and thumbnail selector after the base reset.
        super.onReset(entirely);
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            selector.onReset();
        }
        for (
                VideoController.ThumbnailSelector selector
                : mThumbSelectors
                ) {
            selector.onReset();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume, pause, orientation, seek and state callbacks all refresh synchronously.
        refreshComponents();
    }

    @Override
    protected void onScreenOrientationChanged(boolean isLandscape) {
        super.onScreenOrientationChanged(isLandscape);
        refreshComponents();
    }

    @Override
    protected void onSeek(long position) {
        super.onSeek(position);
        refreshComponents();
    }

    @Override
    protected void onSeekCompleted() {
        super.onSeekCompleted();
        refreshComponents();
    }

    @Override
    protected void onSeekLive() {
        super.onSeekLive();
        refreshComponents();
    }

    @Override
    protected void onSubtitleLoaded(List<DataType.IdLanguage> languages,
                                    int defaultLanguageIndex) {
        // Subtitles go only to SubtitleSelector instances, then a coalesced refresh is posted.
        super.onSubtitleLoaded(languages, defaultLanguageIndex);
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            if (selector instanceof
                    VideoController.SubtitleSelector) {
                ((VideoController.SubtitleSelector) selector).onSubtitlesLoaded(languages, defaultLanguageIndex);
            }
        }
        postRefreshComponents();

    }

    @Override
    protected void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnailList) {
        super.onThumbnailLoaded(thumbnailList);
        // The listener is created once, with the VideoView bound at that time, and reused for
        // every later load.
        if (mThumbInfoListener == null) {
            mThumbInfoListener = new OnThumbnailInfoListenerImpl(mVideoView);
        }
        for (
                VideoController.ThumbnailSelector selector
                : mThumbSelectors
                ) {
            // The image server is parsed from the current data source for each selector, so each
            // load uses the current request.
            selector.onThumbnailsLoaded(thumbnailList,
                    MediaUtil.parseImageServer(getMediaRequest().getDataSource()), mThumbInfoListener);
        }
        postRefreshComponents();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the controller itself go to the detector's own handler, separate from the
        // video surface's container handler.
        return mMediaGestureDetector.onTouchEvent(this, event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onUnbindVideoView() {
        // The touch listener is detached before the base class drops its VideoView reference.
        VideoView videoView = mVideoView;
        if (videoView != null) {
            videoView.setOnTouchListener(null);
        }
        super.onUnbindVideoView();
    }

    /**
     * Reads every condition first and then writes the flags. A subclass override can call super
     * and then set more flags, since onRefreshComponents zeroed mCurrentFlags beforehand.
     */
    protected void onUpdateFlags() {

        final int controllerState = getControllerState();

        final boolean inDebugMode = isInDebugMode();

        final boolean inIdleState = (controllerState == CONTROLLER_STATE_IDLE);
        final boolean inLoadingState = (controllerState == CONTROLLER_STATE_LOADING);
        final boolean inErrorState = (controllerState == CONTROLLER_STATE_ERROR);
        final boolean inPlaybackState = (controllerState == CONTROLLER_STATE_PLAYBACK);

        final boolean isPlaying = isPlaying();
        final boolean isBuffering = isBuffering();
        final boolean isCompleted = isCompleted();
        final boolean isLive = isLive();
        final boolean isMbr = isMbr();
        final boolean hasCC = hasClosedCaption();
        final boolean isMultiAudio = isMultiAudioStreams();
        final boolean isFullScreen = isFullScreen();
        final boolean isSupportFullScreenControls = mSupportFullscreenControls;
        final boolean isLandscape = isLandscape();
        final boolean isExpanded = isFullScreen && isLandscape;
        final boolean isConnectionEnabled = isMediaConnectionEnabled();

        final boolean isAdStitchingPlaying = isAdStitchingPlaying();
        final boolean isSubtitlesDetected = hasSubtitles();

        final boolean isAspectRatioFill = isAspectRatioFill();

        // Set on every update. After the first refresh the old mask already has it, so it only
        // counts as changed once.
        setFlags(FLAG_INITIALIZED, true);

        setFlags(FLAG_TRUE, true);
        setFlags(FLAG_FALSE, false);

        setFlags(FLAG_IN_DEBUG_MODE, inDebugMode);

        setFlags(FLAG_IN_IDLE_STATE, inIdleState);
        setFlags(FLAG_IN_LOADING_STATE, inLoadingState);
        setFlags(FLAG_IN_ERROR_STATE, inErrorState);
        setFlags(FLAG_IN_PLAYBACK_STATE, inPlaybackState);

        setFlags(FLAG_IS_PLAYING, isPlaying);
        setFlags(FLAG_IS_BUFFERING, isBuffering);
        setFlags(FLAG_IS_COMPLETED, isCompleted);

        setFlags(FLAG_IS_LIVE, isLive);
        setFlags(FLAG_IS_MBR, isMbr);
        setFlags(FLAG_IS_CC_DETECTED, hasCC);
        setFlags(FLAG_IS_MULTI_AUDIO, isMultiAudio);

        setFlags(FLAG_IS_FULLSCREEN, isFullScreen);
        setFlags(FLAG_IS_SUPPORT_FULLSCREEN_CONTROLS, isSupportFullScreenControls);
        setFlags(FLAG_IS_LANDSCAPE, isLandscape);
        setFlags(FLAG_IS_EXPANDED, isExpanded);
        setFlags(FLAG_IS_CONNECTION_ENABLED, isConnectionEnabled);

        setFlags(FLAG_IN_AD_PLAYING_STATE, isAdStitchingPlaying);

        setFlags(FLAG_IS_SUBTITLES_DETECTED, isSubtitlesDetected);
        setFlags(FLAG_IS_ASPECT_RATIO_FILL, isAspectRatioFill);
        // Negated, because mNoStandardScreen is true for screens above 1.78.
        setFlags(FLAG_IS_16_9_SCREEN, !mNoStandardScreen);
        setFlags(FLAG_IS_SUPPORT_VERTICAL_FULLSCREEN, isSupportVerticalFullscreen());

    }

    /**
     * Removes any pending refresh before sending, so bursts of callbacks cause one refresh on the
     * next loop turn.
     */
    public void postRefreshComponents() {
        Handler handler = mHandler;
        handler.removeMessages(MSG_REFRESH_COMPONENTS);
        handler.sendEmptyMessage(MSG_REFRESH_COMPONENTS);
    }

    /**
     * Runs at once and cancels a posted refresh, which would otherwise repeat the same work.
     */
    public void refreshComponents() {
        Handler handler = mHandler;
        handler.removeMessages(MSG_REFRESH_COMPONENTS);
        onRefreshComponents();
    }

    /**
     * Removes one occurrence of the bar; the bar is not hidden.
     */
    public void removeControlBar(VideoController.ControlBar controlBar) {
        if (controlBar == null) {
            return;
        }
        mControlBars.remove(controlBar);
    }

    public void removeDebugRender(VideoController.DebugRender debugRender) {
        if (debugRender == null) {
            return;
        }
        mDebugRenders.remove(debugRender);
    }

    /**
     * Remove a {@code NLPlayerSeekBarMarker} from SeekBar
     * @param marker the {@link NLPlayerSeekBarMarker} to remove
     */
    public void removeMark(NLPlayerSeekBarMarker marker) {
        // Removes the marker from each registered mark view.
        if (mMarkView == null || mMarkView.isEmpty()) {
            return;
        }

        for(IMarkView view : mMarkView) {
            view.removeMark(marker);
        }
    }

    /**
     * remove a {@code IMarkView}
     * @param v the {@code IMarkView} to remove
     */
    public void removeMarkView(IMarkView v){
        mMarkView.remove(v);
    }

    /**
     * The observer stops receiving SeekState updates.
     */
    public void removeSeekStateObserver(VideoController.SeekStateObserver seekStateObserver) {
        if (seekStateObserver == null) {
            return;
        }
        mSeekStateObservers.remove(seekStateObserver);
    }

    /**
     * Detaches the drag listener, so the provider's drags no longer reach this controller.
     */
    public void removeSeekStateProvider(VideoController.SeekStateProvider seekStateProvider) {
        if (seekStateProvider != null) {
            seekStateProvider.setOnSeekStateChangeListener(null);
        }
    }

    /**
     * Detaches every listener attached by addSelector before dropping the selector.
     */
    public void removeSelector(VideoController.Selector selector) {
        if (selector == null) {
            return;
        }
        selector.setOnSelectorChangeListener(null);
        if (selector instanceof
                VideoController.BitrateSelector) {
            ((VideoController.BitrateSelector) selector).setOnBitrateChangeListener(null);
        }
        if (selector instanceof
                VideoController.ClosedCaptionSelector) {
            ((VideoController.ClosedCaptionSelector) selector).setOnClosedCaptionChangeListener(null);
        }
        if (selector instanceof
                VideoController.AudioStreamSelector) {
            ((VideoController.AudioStreamSelector) selector).setOnAudioStreamChangeListener(null);
        }
        if (selector instanceof
                VideoController.SubtitleSelector) {
            ((VideoController.SubtitleSelector) selector).setOnSubtitleChangeListener(null);
        }
        mSelectors.remove(selector);
    }

    /**
     * Clears the given bits with AND NOT, then recomputes the detector switches.
     */
    public void removeSupportedGestures(int supportedGestures) {
        setSupportedGestures(mSupportedGestures & (~supportedGestures));
    }

    /**
     * The selector is reset before removal, so it does not keep stale thumbnail data.
     */
    public void removeThumbnailSelector(VideoController.ThumbnailSelector selector) {
        if (selector == null) {
            return;
        }
        selector.onReset();
        mThumbSelectors.remove(selector);
    }

    /**
     * Resumes the media unless the retry listener reports the retry as handled.
     */
    public void retry() {
        if (mOnRetryListener != null) {
            if (mOnRetryListener.onRetry(this)) {
                return;
            }
        }
        resumeMedia();
    }

    public void rewind() {
        // A negative step moves backward through the same multi-click detector.
        mFRMultiClickDetector.onClick(-mFastForwardRewindOffset);
    }

    public void setAdStitchingFullScreenClickable(boolean adStitchingFullScreenClickable) {
        mAdStitchingFullScreenClickable = adStitchingFullScreenClickable;
    }

    public void setBitrateFilter(VideoController.BitrateSelector.BitrateFilter filter) {
        // Applied to the bitrate selectors registered at the time of the call.
        mBitrateFilter = filter;
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            if (selector instanceof
                    VideoController.BitrateSelector) {
                ((VideoController.BitrateSelector) selector).setBitrateFilter(mBitrateFilter);
            }
        }
    }

    public void setDebugViewEnabled(boolean enable) {
        // Routes through the base debug-mode switch, which calls onDebugModeChanged.
        switchDebugMode(enable);
    }

    /**
     * Setup the offset for fast forwarding or rewinding.
     * <p>
     * Default value is {@link #DEFAULT_FAST_FORWARD_REWIND_OFFSET} ms.
     * </p>
     *
     * @param offset The offset for fast forward or rewind
     *
     * @throws java.lang.IllegalArgumentException If the offset is not greater than 0
     */
    public void setFastForwardRewindOffset(int offset) {
        // Zero or negative steps are rejected, so forward and rewind always move in their named
        // direction.
        if (offset <= 0) {
            throw new IllegalArgumentException("Offset must greater than 0.");
        }
        mFastForwardRewindOffset = offset;
    }

    /**
     * Sets or clears the given bits in mCurrentFlags without touching other bits.
     */
    protected void setFlags(int flag, boolean set) {
        int flags = mCurrentFlags;
        if (set) {
            flags |= flag;
        } else {
            flags &= ~flag;
        }
        mCurrentFlags = flags;
    }

    /**
     * Returns early when the value is unchanged, so a true call while a hide is already pending
     * does not restart the delay. With a delay of 0 or less, the pending flag is set but no
     * message is posted.
     */
    protected void setHideControlBarLater(boolean hide) {
        if (mHideControlBarLater == hide) {
            return;
        }
        mHideControlBarLater = hide;
        Handler handler = mHandler;
        handler.removeMessages(MSG_HIDE_CONTROL_BAR);
        if (hide) {
            int delay = mHideControlBarsDelay;
            if (delay > 0) {
                handler.sendMessageDelayed(
                        handler.obtainMessage(MSG_HIDE_CONTROL_BAR),
                        delay);
            }
        }
    }

    /**
     * Combines the caller's request with an open selector and with an enabled connection, if that
     * option is on. Keeping shows the bars without auto-hide; releasing schedules a hide only if
     * the bars are shown.
     */
    public void setKeepControlBar(boolean keep) {
        mRequestedKeepControlBar = keep;
        keep = keep || mSelecting;
        keep = keep
                || (mKeepControlBarsWhenMediaConnectionEnabled && isMediaConnectionEnabled());
        mComputedKeepControlBar = keep;
        if (keep) {
            showControlBar(false, true);
        } else {
            if (mShowingControlBar) {
                setHideControlBarLater(true);
            }
        }
    }

    /**
     * Only recomputes when the value actually changes.
     */
    public void setKeepControlBarsWhenMediaConnectionEnabled(
            boolean keepControlBarsWhenMediaConnectionEnabled) {
        if (mKeepControlBarsWhenMediaConnectionEnabled
                != keepControlBarsWhenMediaConnectionEnabled) {
            mKeepControlBarsWhenMediaConnectionEnabled = keepControlBarsWhenMediaConnectionEnabled;
            setKeepControlBar(mRequestedKeepControlBar);
        }
    }

    public void setOnAdStitchingClickListener(OnAdStitchingClickListener listener) {
        mOnAdStitchingClickListener = listener;
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        mOnBackPressedListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Stored only; the internal listener forwards events to it.
        mExternalHierarchyChangeListener = listener;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mOnRetryListener = listener;
    }

    /**
     * Replace the {@code CommonMarkerSeekBar.MarkFactory} for the SeekBar
     * @param factory {@link CommonMarkerSeekBar.MarkFactory} used to generate and manage {@code View}
     */
    public void setSeekBarMarkFactory(CommonMarkerSeekBar.MarkFactory factory) {
        // Passes the factory to each registered mark view; views added later are not given it.
        if (mMarkView == null || mMarkView.isEmpty()) {
            return;
        }
        for (IMarkView v : mMarkView) {
            v.setMarkFactory(factory);
        }
    }

    /**
     * change the whole list of {@code NLPlayerSeekBarMarker} on the SeekBar
     * @param marks the List of marks to set
     */
    public void setSeekBarMarkList(List<NLPlayerSeekBarMarker> marks){
        // Replaces the marks on each registered mark view.
        if (mMarkView == null || mMarkView.isEmpty()) {
            return;
        }

        for (IMarkView v : mMarkView) {
            v.setMarkList(marks);
        }
    }

    /**
     * Refreshes only on a real change, because this value feeds a flag.
     */
    public void setSupportFullScreenControls(boolean support) {
        if (mSupportFullscreenControls != support) {
            mSupportFullscreenControls = support;
            refreshComponents();
        }
    }

    /**
     * Enables/disables the vertical full screen playback
     *
     * @param support True if supporting vertical full screen playback
     */
    public void setSupportVerticalFullscreen(boolean support) {
        // Horizontal scrolling stays enabled in vertical fullscreen even without the seek gesture
        // bit. The refresh runs only when a VideoView is bound.
        mSupportVerticalFullscreen = support;

        mMediaGestureDetector.setScrollHorizontallySupported(
                mSupportVerticalFullscreen || (mSupportedGestures & GESTURE_SCROLL_HORIZONTAL_SEEK) != 0);
        VideoView videoView = mVideoView;
        if (videoView != null) {
            videoView.onSetSupportVerticalFullscreen(support);
            refreshComponents();
        }
    }

    /**
     * Only stores the mask and sets the detector switches; vertical scrolling is enabled when
     * either vertical bit is set.
     */
    public void setSupportedGestures(int supportedGestures) {
        mSupportedGestures = supportedGestures;

        final MediaGestureDetector detector = mMediaGestureDetector;
        detector.setDoubleClickSupported((supportedGestures & GESTURE_DOUBLE_CLICK_PAUSE) != 0);
        detector.setPinchSupported((supportedGestures & GESTURE_PINCH_FULL_SCREEN) != 0);
        detector.setScrollHorizontallySupported(mSupportVerticalFullscreen || (supportedGestures &
                GESTURE_SCROLL_HORIZONTAL_SEEK) != 0);
        detector.setScrollVerticallySupported(
                (supportedGestures & GESTURE_SCROLL_VERTICAL_VOLUME) != 0
                        || (supportedGestures & GESTURE_SCROLL_VERTICAL_BRIGHTNESS) != 0);
    }

    /**
     * Rejects null so getTimeFormat never has to recreate the format after this call.
     */
    public void setTimeFormat(VideoController.MediaTimeFormat format) throws NullPointerException {
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }
        mMediaTimeFormat = format;
    }

    /**
     * Sets true to maximize video to fill the parent when vertical fullscreen
     *
     * @param defaultFill True to maximize video to fill the parent on restore vertical fullscreen
     */
    public void setVerticalFullscreenDefaultFill(boolean defaultFill) {
        // Stored for later binds and pushed at once when a view is bound.
        mVerticalFullscreenDefaultFill = defaultFill;
        final VideoView videoView = mVideoView;
        if (videoView != null) {
            videoView.onSetVerticalFullscreenDefaultFill(defaultFill);
        }
    }

    /**
     * Show the control bar(s).
     */
    public void showControlBar() {
        showControlBar(true, true);
    }

    /**
     * The auto-hide timer is armed before the early return, so it runs even when the bars are
     * already shown or an ad blocks them. The bars are shown only if at least one is showable, and
     * then show is called on every bar.
     */
    protected void showControlBar(boolean autoHideLater, boolean animation) {
        setHideControlBarLater(autoHideLater);
        if (mShowingControlBar || isAdStitchingPlaying()) {
            return;
        }

        showFromVideoView();

        boolean show = false;
        for (
                VideoController.ControlBar controlBar
                : mControlBars
                ) {
            if (controlBar.isShowable()) {
                show = true;
                break;
            }
        }
        if (show) {
            mShowingControlBar = true;
            for (
                    VideoController.ControlBar controlBar
                    : mControlBars
                    ) {
                controlBar.show(animation);
            }
        }
    }

    public void showLoading() {
        setControllerState(2);
    }

    public void showLoading(CharSequence message) {
        // The text is committed before the state change, so the loading view already holds the new
        // text when it appears.
        editTexts()
                .setLoadingText(message)
                .commit();
        showLoading();
    }

    public void showMessage() {
        setControllerState(1);
    }

    public void showMessage(CharSequence message) {
        // Same order as showLoading: commit the text, then switch the state.
        editTexts()
                .setMessageText(message)
                .commit();
        showMessage();
    }

    @Override
    public void switchBitrate(DataType.IdBitrate selectedBitrate) {
        // The base switch always runs; with a null bitrate the selectors are not updated.
        super.switchBitrate(selectedBitrate);
        if (selectedBitrate == null) {
            return;
        }
        for (
                VideoController.Selector selector
                : mSelectors
                ) {
            if (selector instanceof
                    VideoController.BitrateSelector) {
                ((VideoController.BitrateSelector) selector).setBitrate(selectedBitrate.id);
            }
        }
    }

    public void toggleAspectRatio() {
        // 1: fill, 0: adaptive
        int mode = (isAspectRatioFill() ? 0 : 1);
        setAspectRatioMode(mode);
        refreshComponents();
    }

    public void toggleFullscreen() {
        // Full screen toggles from the current state as reported by the base class.
        setFullScreen(!isFullScreen());
    }

    public void togglePauseResume() {
        // Decided by isPlaying at the moment of the call.
        if (isPlaying()) {
            pauseMedia();
        } else {
            resumeMedia();
        }
    }

    public void toggleVerticalAspectRatio() {
        // Shares the same fill/adaptive toggle.
        toggleAspectRatio();
    }

    /**
     * Marks a drag in progress so updateSeekState shows the dragged position instead of the
     * playing one.
     */
    public void trackSeekGroupDragging(VideoController.SeekStateProvider provider, float percent) {
        VideoController.SeekState s = mSeekState;
        s.percent = percent;
        s.dragging = true;
        s.draggedFrom = provider;
        updateSeekState(getCurrentPosition());
    }

    /**
     * Removes the view from every key's set. The emptied key is deleted after the loop, because
     * removing during entrySet iteration would throw ConcurrentModificationException.
     */
    protected void unbindText(View view) {
        if (view == null) {
            return;
        }
        String removed = null;
        for (
                Map.Entry<String, Set<View>> entry
                : mTexts.entrySet()
                ) {
            Set<View> set = entry.getValue();
            if (set.remove(view) && set.isEmpty()) {
                removed = entry.getKey();
            }
        }
        if (removed != null) {
            mTexts.remove(removed);
        }
    }

    /**
     * Turns a position into the SeekState fields. -1 is treated as unknown and ignored. Outside
     * playback, all three strings become formatNone.
     */
    public void updateSeekState(long position) {
        if (position == -1) {
            return;
        }
        VideoController.MediaTimeFormat format = getTimeFormat();
        VideoController.SeekState state = mSeekState;
        if (!state.playback) {
            CharSequence none = format.formatNone();
            state.durationString = none;
            state.positionString = none;
            state.mediaPositionString = none;
            notifySeekStateChanged();
            return;
        }
        // With no range, begin and end are 0, so duration is 0 and the inaccurate-duration branch
        // below runs.
        DataType.SeekRange range = getSeekRange();
        boolean live = state.live;
        long begin = range != null ? range.beginTime : 0;
        state.beginTime = begin;
        long end = range != null ? range.endTime : 0;
        state.endTime = end;
        long duration = end - begin;
        state.duration = duration;
        // A positive duration makes every percent and offset below well defined.
        if (duration > 0) {

            state.available = true;

            // duration
            state.durationString = format.formatDuration(duration, live);

            // media
            long offset = 0;
            float percent = 1;
            if (!state.completed) {
                if (live) {
                    // Live offsets are measured from the end and are negative. With range 0..60000
                    // and position 45000, offset is -15000 and percent is 1 - 0.25 = 0.75.
                    offset = position - end;
                    percent = 1 + (float) offset / duration;
                } else {
                    // For VOD, range 1000..61000 and position 16000 give offset 15000 and percent
                    // 0.25.
                    offset = position - begin;
                    percent = (float) offset / duration;
                }
            } else {
                // When completed, the position snaps to the end; VOD shows the full duration as
                // offset, while live keeps offset 0 (the live edge).
                if (!live) {
                    offset = duration;
                }
                position = end;
            }
            CharSequence positionString = format.formatPosition(offset, live);
            state.mediaPosition = position;
            state.mediaOffset = offset;
            state.mediaPositionString = positionString;
            state.mediaPercent = percent;

            // current
            if (state.dragging) {
                // The dragged percent turns into an offset. For live it becomes negative from the
                // end: percent 0.75 of 60000 gives -15000.
                long seekOffset = (long) (duration * state.percent);
                offset = live ? seekOffset - duration : seekOffset;
                position = seekOffset + begin;
                positionString = format.formatPosition(offset, live);
            } else {
                // Without a drag, the shared percent follows the media percent so seek bars track
                // playback.
                state.percent = percent;
            }
            state.position = position;
            state.offset = offset;
            state.positionString = positionString;
            notifySeekStateChanged();
            return;
        }

        // vod only, inaccurate duration
        long offset = position - begin;
        // With no usable duration, percent is pinned to 1 and the position string is shown only
        // when checkExtraFeatures(1) allows it; otherwise formatNone is used.
        state.available = false;
        state.mediaPosition = state.position = position;
        state.mediaOffset = state.offset = offset;
        state.mediaPercent = state.percent = 1;
        state.durationString = format.formatDuration(duration, live);
        CharSequence current;
        if (checkExtraFeatures(1)) {
            current = format.formatPosition(offset, false);
        } else {
            current = format.formatNone();
        }
        state.mediaPositionString = state.positionString = current;
        notifySeekStateChanged();
    }

    /**
     * Listener called by {@link #back()} before the default handling
     */
    public interface OnBackPressedListener {
        /**
         * @return true if consumed, false otherwise
         */
        boolean onBackPressed();
    }

    /**
     * Called with the playing ad when the user clicks it.
     */
    public interface OnAdStitchingClickListener {
        void onAdClick(AdStitching adStitching);
    }

    /**
     * Lets the caller take over retry; returning false falls back to resuming the media.
     */
    public interface OnRetryListener {
        /**
         * @return true if consumed, false to resume the media
         */
        boolean onRetry(CommonVideoController controller);
    }

    /**
     * Each rule is optional. A rule is evaluated only when its FlagsPair reports a change inside
     * the mask, and the view's state is then set to whether the current flags match.
     */
    private static class TagProperties {

        FlagsManager.FlagsPair visible;
        FlagsManager.FlagsPair checked;
        FlagsManager.FlagsPair enabled;

        void setFlags(View v, int flags, int mask) {
            if (visible != null && visible.changed(mask)) {
                setVisible(v, visible.matches(flags));
            }
            if (checked != null && checked.changed(mask)) {
                setChecked(v, checked.matches(flags));
            }
            if (enabled != null && enabled.changed(mask)) {
                setEnabled(v, enabled.matches(flags));
            }
        }
    }

    /**
     * Inner (non-static) class, so commit writes to this controller's mTexts. The usage pattern is
     * edit(), any number of setters, then commit().
     */
    public class CommonTextsEditor {

        public static final String KEY_TITLE_TEXT = "${titleText}";
        public static final String KEY_DESCRIPTION_TEXT = "${descriptionText}";
        public static final String KEY_MESSAGE_TEXT = "${messageText}";
        public static final String KEY_ERROR_TEXT = "${errorText}";
        public static final String KEY_CONNECTION_TEXT = "${connectionText}";
        public static final String KEY_LOADING_TEXT = "${loadingText}";

        /**
         * Null text is stored as an empty string, so commit, which skips null values, still clears
         * the bound views.
         */
        private static final String NONE = "";

        /**
         * Values persist across commits, so bindText can apply the latest value to views bound
         * later.
         */
        private final Map<String, CharSequence> mMap = new HashMap<>();
        private final Set<String> mChanges = new HashSet<>();
        private boolean mEditing = false;

        protected CommonTextsEditor() {}

        public void commit() {
            // Clears editing mode even when nothing changed; setters then throw until edit() is
            // called again.
            mEditing = false;
            Set<String> changes = mChanges;
            if (!changes.isEmpty()) {
                Map<String, CharSequence> map = mMap;
                Map<String, Set<View>> texts = mTexts;
                for (
                        String key
                        : changes
                        ) {
                    CharSequence seq = map.get(key);
                    if (seq != null) {
                        Set<View> set = texts.get(key);
                        if (set != null) {
                            for (
                                    View view
                                    : set
                                    ) {
                                CommonVideoController.setText(view, seq);
                            }
                        }
                    }
                }
                // Keys are cleared only after all views are updated, so each changed key is pushed
                // once per commit.
                changes.clear();
            }
        }

        public CommonTextsEditor edit() {
            mEditing = true;
            return this;
        }

        public CharSequence getText(String key) {
            return mMap.get(key);
        }

        public CommonTextsEditor setConnectionText(CharSequence text) {
            return setText(KEY_CONNECTION_TEXT, text);
        }

        public CommonTextsEditor setDescriptionText(CharSequence text) {
            return setText(KEY_DESCRIPTION_TEXT, text);
        }

        public CommonTextsEditor setErrorText(CharSequence text) {
            return setText(KEY_ERROR_TEXT, text);
        }

        public CommonTextsEditor setLoadingText(CharSequence text) {
            return setText(KEY_LOADING_TEXT, text);
        }

        public CommonTextsEditor setMessageText(CharSequence text) {
            return setText(KEY_MESSAGE_TEXT, text);
        }

        /**
         * Throws unless edit() was called. The key is trimmed, and a blank or null key is ignored.
         */
        public CommonTextsEditor setText(String key, CharSequence text) {
            if (!mEditing) {
                throw new IllegalStateException("Please call edit() first.");
            }
            if (key != null) {
                key = key.trim();
                if (key.length() != 0) {
                    if (text == null) {
                        text = NONE;
                    }
                    CharSequence old = mMap.put(key, text);
                    // Compares references, so an equal but distinct CharSequence still counts as a
                    // change, while setting the same object again does not.
                    if (old != text) {
                        mChanges.add(key);
                    }
                }
            }
            return this;
        }

        public CommonTextsEditor setTitleText(CharSequence text) {
            return setText(KEY_TITLE_TEXT, text);
        }
    }

    /**
     * Calls a public no-argument method of the target by name through reflection each time the
     * view is clicked.
     */
    public static class OnFunctionClickListener implements View.OnClickListener {

        private final Object mTarget;
        private final String mFunction;

        public OnFunctionClickListener(Object target, String function) {
            mTarget = target;
            mFunction = function;
        }

        /**
         * Drops everything from the last '(' on and trims the rest, so "back ( )" becomes "back".
         * Arguments written in the parentheses are ignored.
         */
        private static String generateFunction(String function) {
            int paren = function.lastIndexOf('(');
            if (paren != -1) {
                function = function.substring(0, paren);
            }
            return function.trim();
        }

        @Override
        public void onClick(View view) {
            Object target = mTarget;
            String function = generateFunction(mFunction);
            try {
                // getMethod finds public methods, including inherited ones. Any failure, whether a
                // missing method or an exception thrown inside it, is caught and only logged.
                Method method =
                        target.getClass().getMethod(function);
                method.invoke(target);
            } catch (Exception e) {
                if (MediaLog.isLoggingEnabled()) {
                    MediaLog.e(TAG, "Failed to execute function: " + function);
                }
            }
        }
    }

    /**
     * Translates detector gestures into controller actions. Horizontal and vertical scrolls share
     * one ScrollHelper, which each finish callback resets.
     */
    private final MediaGestureDetector.OnMediaGestureListener mOnMediaGestureListener =
            new MediaGestureDetector.OnMediaGestureListener() {

                // The factor is the change in percent per full scroll across the view. Vertical
                // volume and brightness move by 100% over the height; seek moves by 10% of the
                // range over the width for VOD and by 50% for live.
                private static final float FACTOR_SCROLL_VOLUME = 1.0f; // percent / scroll percent
                private static final float FACTOR_SCROLL_BRIGHTNESS = 1.0f; // percent / scroll percent
                private static final float FACTOR_SCROLL_SEEK = 0.10f; // percent / scroll percent
                private static final float FACTOR_SCROLL_SEEK_LIVE = 0.50f; // percent / scroll percent

                private final MediaGestureDetector.ScrollHelper mScrollHelper =
                        new MediaGestureDetector.ScrollHelper();

                @Override
                public boolean onClick() {
                    // A single tap toggles the bars. The detector only calls this when the gesture
                    // has been recognized.
                    if (mShowingControlBar) {
                        hideControlBar();
                    } else {
                        showControlBar();
                    }
                    return true;
                }

                @Override
                public void onDebug() {

                }

                @Override
                public boolean onDoubleClick() {
                    // Outside playback the double tap is still consumed but does nothing.
                    if (isInPlaybackState()) {
                        togglePauseResume();
                        showControlBar();
                    }
                    return true;
                }

                @Override
                public void onFinishScrollHorizontally(int direction) {
                    // Finishing seeks only if a scroll actually started; the popup is dismissed
                    // either way.
                    if ((mSupportedGestures & GESTURE_SCROLL_HORIZONTAL_SEEK) != 0) {
                        if (mScrollHelper.isStarted()) {
                            finishSeekGroupDragging(mScrollHelper.getScrollPercent());
                        }
                        mScrollHelper.reset();
                        mGestureFastSeekPopWindow.dismissPopup();
                    }
                }

                @Override
                public void onFinishScrollVertically(int direction) {
                    // A vertical finish needs no further action, because volume and brightness
                    // were already applied during the scroll.
                    mScrollHelper.reset();
                    mGestureVolumePopWindow.dismissPopup();
                    mGestureBrightnessPopWindow.dismissPopup();
                }

                @Override
                public boolean onPinch(boolean in) {
                    // Pinching in leaves full screen and pinching out enters it.
                    setFullScreen(!in);
                    return true;
                }

                @Override
                public void onScrollHorizontally(int pointCount, int scrollFrom, int distance) {
                    if(!isInPlaybackState()){
                        return;
                    }
                    // An external listener gets the first chance to handle the scroll; if it
                    // consumes it, no seek happens.
                    OnHorizontallyScrollListener listener = getOnHorizontallyScrollListener();
                    if(listener != null && listener.onScrollHorizontally(pointCount, scrollFrom, distance)){
                        return;
                    }
                    if((mSupportedGestures & GESTURE_SCROLL_HORIZONTAL_SEEK) != 0){

                        // A width of 0, before layout, would divide by zero.
                        int width = getWidth();
                        if(width <= 0){
                            return;
                        }

                        DataType.SeekRange r = getSeekRange();
                        float currentPercent = mSeekState.percent;
                        // With width 1000 and distance 500, VOD gives 500 * 0.10 / 1000 = 0.05,
                        // and live gives 0.25.
                        float percentOffset = (distance * (isLive() ? FACTOR_SCROLL_SEEK_LIVE : FACTOR_SCROLL_SEEK)) / width;
                        // The current offset inside the range, shown by the popup next to the
                        // target position.
                        long timeOffset = getCurrentPosition() - (r != null ? r.beginTime : 0);
                        mScrollHelper.scroll(scrollFrom, currentPercent, percentOffset);

                        // The target time comes from the scroll percent times the full duration.
                        long position = (long) (mScrollHelper.getScrollPercent() * getDuration());
                        mGestureFastSeekPopWindow.notifyUiChanged(CommonVideoController.this,
                                position, timeOffset, isLive());
                        trackSeekGroupDragging(null, mScrollHelper.getScrollPercent());
                        // Shows the bars without auto-hide while the finger is still dragging.
                        showControlBar(false, true);
                    }
                }

                @Override
                public void onScrollVertically(int pointerCount, int scrollFrom, int distance) {

                    // A height of 0 would divide by zero below.
                    int height = getHeight();
                    if (height <= 0) {
                        return;
                    }

                    final boolean supportVolume = (mSupportedGestures & GESTURE_SCROLL_VERTICAL_VOLUME) != 0;
                    final boolean supportBrightness = (mSupportedGestures & GESTURE_SCROLL_VERTICAL_BRIGHTNESS) != 0;
                    // With both vertical gestures on, one pointer adjusts volume, three adjust
                    // brightness, and two do nothing. With only brightness on, any pointer count
                    // adjusts brightness. With brightness off, every call goes to the volume
                    // branch.
                    if (supportBrightness && (!supportVolume || pointerCount != 1)) {
                        if (!supportVolume || pointerCount == 3) {
                            MediaBrightnessManager manager = MediaBrightnessManager.getInstance();
                            float brightnessPercent = manager.getBrightnessPercent();
                            // The start and distance are negated compared with the horizontal
                            // case, and the distance is divided by the height, so a full-height
                            // scroll changes brightness by 100% in the direction opposite to the
                            // distance's sign.
                            mScrollHelper.scroll(-scrollFrom, brightnessPercent, -distance * FACTOR_SCROLL_BRIGHTNESS / height);
                            manager.setBrightness(getContext(), mScrollHelper.getScrollPercent());
                            mGestureBrightnessPopWindow.notifyUiChanged(CommonVideoController.this,
                                    mScrollHelper.getScrollPercent());
                        }
                    } else {
                        MediaVolumeManager manager =
                                MediaVolumeManager.getInstance();
                        float volumePercent = manager.getVolumePercent();
                        mScrollHelper.scroll(-scrollFrom, volumePercent, -distance * FACTOR_SCROLL_VOLUME / height);
                        // Volume is set as a percent from the same helper, so it starts from the
                        // level in effect when the scroll began.
                        manager.setVolumePercent(mScrollHelper.getScrollPercent(), false);
                        mGestureVolumePopWindow.notifyUiChanged(CommonVideoController.this,
                                mScrollHelper.getScrollPercent());
                    }
                }
            };
}
