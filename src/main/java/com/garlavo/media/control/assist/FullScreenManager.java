/*
 * Puts a target view into full screen by walking from it up towards a root view. At each level it
 * makes the view match its parent, strips margins, ancestor padding and fitsSystemWindows, and
 * sets every sibling GONE, recording each change in a FullscreenToken so exit can undo it. The
 * token's presence is the full-screen state, so setFullScreen is the entry point, and entering or
 * exiting again has no effect. Entering also hides the system bars (or sets the window's
 * full-screen flag) and may request a new activity orientation, both saved for restore. A
 * system-UI listener tracks bar visibility and reports it through four overridable hooks.
 */
package com.garlavo.media.control.assist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.garlavo.media.control.compat.SystemUiCompat;

import java.util.LinkedList;

public class FullScreenManager {

    /**
     * Any child of a ViewGroup walked during entry that implements this is called with true on
     * entry and with false on exit.
     */
    public interface FullScreenObserver {

        void onFullScreenChanged(boolean isFullScreen);
    }

    /**
     * Saved layout state of one view on the path. The defaults make restoring an untouched aspect
     * harmless: padding is read from the view at construction, size defaults to MATCH_PARENT and
     * margins to 0, which are exactly the values for which processSize and processMargin leave a
     * view alone.
     */
    private static class LayoutToken {

        public final View view;

        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public int leftPadding;
        public int topPadding;
        public int rightPadding;
        public int bottomPadding;

        public int width;
        public int height;

        /**
         * Null when fitsSystemWindows was not changed; true when it was on and entry switched it
         * off.
         */
        public Boolean fitSystemWindow;

        public LayoutToken(View view) {
            this.view = view;
            leftPadding = view.getPaddingLeft();
            topPadding = view.getPaddingTop();
            rightPadding = view.getPaddingRight();
            bottomPadding = view.getPaddingBottom();
            width = height = LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Milliseconds after the bars appear before a scheduled re-hide may fire; see
     * onSystemUiVisibilityChange.
     */
    private static final long MIN_HIDE_SYSTEM_UI_INTERVAL = 1000;

    private static final int MESSAGE_HIDE_SYSTEM_UI = 1;

    /**
     * Everything entry changed, kept so exit can undo it. The lists are created lazily and stay
     * null when nothing of that kind was touched.
     */
    private static final class FullscreenToken {

        /**
         * System-UI flags read before hiding the bars; null when the window flag was used instead.
         */
        private Integer systemUiToken;
        /**
         * Orientation the activity requested before entry; null when no orientation change was
         * attempted.
         */
        private Integer screenOrientationToken;

        private LinkedList<LayoutToken> layoutTokens;
        /**
         * Siblings that were VISIBLE or INVISIBLE before being set GONE, kept in separate lists so
         * each gets its own earlier visibility back.
         */
        private LinkedList<View> visibleTokens;
        private LinkedList<View> invisibleTokens;
        private LinkedList<FullScreenObserver> fullScreenObserverTokens;

        /**
         * Drops the saved lists and orientation so the token no longer refers to any views.
         */
        private void destroy() {

            screenOrientationToken = null;

            layoutTokens = null;
            visibleTokens = null;
            invisibleTokens = null;
            fullScreenObserverTokens = null;
        }
    }

    private final View mTarget;
    /**
     * Optional view at which the upward walk stops; when null the target's root view is used.
     */
    private final View mRoot;

    /**
     * Non-null exactly while in full screen; isFullScreen reads only this.
     */
    private FullscreenToken mFullscreenToken;

    /**
     * Value given to setCurrentOrientation; read only on entry when vertical full screen is
     * supported.
     */
    private int mCurrentOrientation;
    /**
     * ActivityInfo orientation requested on entry; it starts at -1 (the value of MATCH_PARENT),
     * which updateOrientation treats as leaving the orientation unchanged.
     */
    private int mFullScreenOrientation;

    /**
     * Whether bars are hidden through system-UI flags; when false, the window's FLAG_FULLSCREEN is
     * used.
     */
    private boolean mFullScreenSystemUiSupported;
    /**
     * True only while supported and in full screen; its transitions drive the enabled and disabled
     * hooks.
     */
    private boolean mFullScreenSystemUiEnabled;
    /**
     * Last known bar visibility, and the animation-clock time at which the bars last appeared.
     */
    private boolean mFullScreenSystemUiShown;
    private long mFullScreenSystemUiShownTimeMillis;

    private boolean mSupportVerticalFullscreen;

    /**
     * Created on first need; carries the delayed MESSAGE_HIDE_SYSTEM_UI.
     */
    private Handler mFullScreenSystemUiHandler;

    public FullScreenManager(View target) throws NullPointerException {
        this(target, null);
    }

    /**
     * Registers the visibility listener on the target at once, so bar changes are tracked even
     * before full screen is entered.
     */
    public FullScreenManager(View target,
                             View root) throws NullPointerException {

        if (target == null) {
            throw new NullPointerException("Target cannot be null.");
        }

        mTarget = target;
        mRoot = root;
        mFullScreenOrientation = LayoutParams.MATCH_PARENT;
        mFullScreenSystemUiSupported = SystemUiCompat.isSystemUiSupported();

        SystemUiCompat.setOnSystemUiVisibilityChangeListener(target,
                new SystemUiCompat.OnSystemUiVisibilityChangeListenerCompat() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        FullScreenManager.this.onSystemUiVisibilityChange(visibility, true);
                    }
                });
    }

    /**
     * Records the observer for the exit notification and tells it at once that full screen has
     * started.
     */
    private void addFullScreenObserver(FullscreenToken fullscreenToken,
                                       FullScreenObserver fullScreenObserver) {
        if (fullscreenToken.fullScreenObserverTokens == null) {
            fullscreenToken.fullScreenObserverTokens = new LinkedList<>();
        }
        fullscreenToken.fullScreenObserverTokens.add(fullScreenObserver);
        fullScreenObserver.onFullScreenChanged(true);
    }

    /**
     * The token must exist before updateScreen and the walk run, because both store into
     * mFullscreenToken. The walk starts at the target with processPadding false, so the target
     * keeps its own padding while each ancestor it reaches has its padding stripped.
     */
    private void enterFullScreen() {

        if (isFullScreen()) {
            return;
        }

        if (mFullscreenToken != null) {
            mFullscreenToken.destroy();
        } else {
            mFullscreenToken = new FullscreenToken();
        }

        updateScreen(true);
        enterFullScreen(mTarget, mRoot != null ? mRoot : mTarget.getRootView(), false);
    }

    /**
     * Handles one level, then recurses on the parent. The view gets MATCH_PARENT size, zero
     * margins, zero padding if processPadding is set, and fitsSystemWindows off. A LayoutToken is
     * stored only if one of these changed something. In the parent, every other child is set GONE
     * and remembered. When root is an ancestor of the target, the walk ends at root's direct
     * child, so root and that child's siblings are left untouched.
     */
    private void enterFullScreen(View view, View root, boolean processPadding) {

        if (view == null) {
            return;
        }

        FullscreenToken fullscreenToken = mFullscreenToken;

        LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {

            // Each step reuses or creates the same LayoutToken, so one view yields at most one
            // token.
            LayoutToken layoutToken = null;
            layoutToken = processSize(view, layoutParams, layoutToken);
            layoutToken = processMargin(view, layoutParams, layoutToken);

            if (processPadding) {
                layoutToken = processPadding(view, layoutToken);
            }

            // Only a true value is recorded, so exit turns fitsSystemWindows back on only for
            // views where entry cleared it.
            if (SystemUiCompat.getFitsSystemWindows(view)) {
                if (layoutToken == null) {
                    layoutToken = new LayoutToken(view);
                }
                layoutToken.fitSystemWindow = true;
                SystemUiCompat.setFitsSystemWindows(view, false);
            }

            if (layoutToken != null) {
                if (fullscreenToken.layoutTokens == null) {
                    fullscreenToken.layoutTokens = new LinkedList<>();
                }
                fullscreenToken.layoutTokens.add(layoutToken);
            }
        }

        ViewParent parent = view.getParent();
        if (parent != root && parent instanceof ViewGroup) {

            ViewGroup viewGroup = (ViewGroup) parent;
            View child;
            for (int i = 0, N = viewGroup.getChildCount(); i < N; ++i) {
                child = viewGroup.getChildAt(i);
                // The observer check comes before the skip below, so the view on the path is
                // itself notified if it implements FullScreenObserver.
                if (child instanceof FullScreenObserver) {
                    addFullScreenObserver(fullscreenToken, (FullScreenObserver) child);
                }
                if (child == view) {
                    continue;
                }
                // GONE children need no record.
                switch (child.getVisibility()) {
                    case View.VISIBLE:
                        child.setVisibility(View.GONE);
                        if (fullscreenToken.visibleTokens == null) {
                            fullscreenToken.visibleTokens = new LinkedList<>();
                        }
                        fullscreenToken.visibleTokens.add(child);
                        break;
                    case View.INVISIBLE:
                        child.setVisibility(View.GONE);
                        if (fullscreenToken.invisibleTokens == null) {
                            fullscreenToken.invisibleTokens = new LinkedList<>();
                        }
                        fullscreenToken.invisibleTokens.add(child);
                        break;
                }
            }

            // Enter full screen recursively.
            enterFullScreen(viewGroup, root, true);

        } else {

            // The current parent view is the root view now.
            // Here, the processing is generally complete.
            view.requestLayout();
        }
    }

    /**
     * Undo runs in a fixed order. updateScreen goes first because it reads the saved flags and
     * orientation from mFullscreenToken. Layout, sibling visibility and observers follow, and only
     * then is the token dropped, which makes isFullScreen false.
     */
    private void exitFullScreen() {

        if (!isFullScreen()) {
            return;
        }

        FullscreenToken fullscreenToken = mFullscreenToken;
        if (fullscreenToken == null) {
            return;
        }

        updateScreen(false);

        if (fullscreenToken.layoutTokens != null) {
            for (LayoutToken layoutToken : fullscreenToken.layoutTokens) {

                if (layoutToken.fitSystemWindow != null) {
                    SystemUiCompat.setFitsSystemWindows(layoutToken.view, layoutToken.fitSystemWindow);
                }

                // Padding is always written back. For views whose padding was never stripped, this
                // rewrites the values captured by the LayoutToken constructor.
                layoutToken.view.setPadding(layoutToken.leftPadding, layoutToken.topPadding,
                        layoutToken.rightPadding, layoutToken.bottomPadding);

                // Size and margins go into the view's current LayoutParams. If it has none now,
                // only padding and fitsSystemWindows are restored. A token saved as (MATCH_PARENT,
                // 300) restores a height of 300.
                LayoutParams layoutParams = layoutToken.view.getLayoutParams();
                if (layoutParams == null) {
                    continue;
                }

                layoutParams.width = layoutToken.width;
                layoutParams.height = layoutToken.height;
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    continue;
                }

                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                marginLayoutParams.topMargin = layoutToken.topMargin;
                marginLayoutParams.leftMargin = layoutToken.leftMargin;
                marginLayoutParams.rightMargin = layoutToken.rightMargin;
                marginLayoutParams.bottomMargin = layoutToken.bottomMargin;
            }
        }

        if (fullscreenToken.visibleTokens != null) {
            for (View view : fullscreenToken.visibleTokens) {
                view.setVisibility(View.VISIBLE);
            }
        }

        if (fullscreenToken.invisibleTokens != null) {
            for (View view : fullscreenToken.invisibleTokens) {
                view.setVisibility(View.INVISIBLE);
            }
        }

        removeFullScreenObserver(fullscreenToken);

        fullscreenToken.destroy();
        mFullscreenToken = null;
    }

    /**
     * Only a context that is itself an Activity counts. For any other context this returns null,
     * and the window-flag and orientation steps are skipped.
     */
    private Activity getActivity() {
        if (mTarget != null) {
            final Context context = mTarget.getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    /**
     * Acts only on a real change between shown and hidden, and every such change cancels a pending
     * re-hide. With autoFit2Window false, the state is only synced: nothing is scheduled and no
     * hook runs. When the bars vanish less than MIN_HIDE_SYSTEM_UI_INTERVAL after appearing, a
     * hide is posted for the rest of that interval. Shown at t=0 and hidden at t=400 gives a hide
     * after 600 ms. The hooks run only while system UI is enabled.
     */
    private void onSystemUiVisibilityChange(int visibility, boolean autoFit2Window) {

        boolean shown = SystemUiCompat.isSystemUIShown(visibility);
        if (mFullScreenSystemUiShown == shown) {
            return;
        }

        mFullScreenSystemUiShown = shown;

        if (shown) {
            // The same animation clock is used when measuring the delay below, so the two times
            // are comparable.
            mFullScreenSystemUiShownTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        }

        if (mFullScreenSystemUiHandler != null) {
            mFullScreenSystemUiHandler.removeMessages(MESSAGE_HIDE_SYSTEM_UI);
        }

        if (!autoFit2Window) {
            return;
        }

        if (!isFullScreenSystemUiEnabled()) {
            return;
        }

        if (!shown) {

            // Hide system-UI with the specified delay millis.
            long delaySystemUiTime = AnimationUtils.currentAnimationTimeMillis() - mFullScreenSystemUiShownTimeMillis;
            if (delaySystemUiTime < MIN_HIDE_SYSTEM_UI_INTERVAL) {

                Handler handler = mFullScreenSystemUiHandler;
                if (handler == null) {
                    // Handler(Callback) binds to the calling thread's looper, so the first
                    // scheduling must happen on a thread that has one.
                    handler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == MESSAGE_HIDE_SYSTEM_UI) {
                                setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
                                return true;
                            }
                            return false;
                        }
                    });
                    mFullScreenSystemUiHandler = handler;
                }

                handler.sendEmptyMessageDelayed(MESSAGE_HIDE_SYSTEM_UI,
                        Math.max(MIN_HIDE_SYSTEM_UI_INTERVAL - delaySystemUiTime, 0));
            }
        }

        if (shown) {
            onFullScreenSystemUiShown();
        } else {
            onFullScreenSystemUiHidden();
        }

    }

    /**
     * Returns the token unchanged when the LayoutParams carry no margins or all four are zero.
     * Otherwise it saves all four and zeroes them, so (16, 0, 16, 0) is saved and becomes (0, 0,
     * 0, 0).
     */
    private static LayoutToken processMargin(View view, LayoutParams layoutParams, LayoutToken layoutToken) {
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return layoutToken;
        }

        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
        if (marginLayoutParams.topMargin != 0
                || marginLayoutParams.leftMargin != 0
                || marginLayoutParams.rightMargin != 0
                || marginLayoutParams.bottomMargin != 0) {

            if (layoutToken == null) {
                layoutToken = new LayoutToken(view);
            }

            // Save the current-state, and restore it while exit full-screen.
            layoutToken.topMargin = marginLayoutParams.topMargin;
            layoutToken.leftMargin = marginLayoutParams.leftMargin;
            layoutToken.rightMargin = marginLayoutParams.rightMargin;
            layoutToken.bottomMargin = marginLayoutParams.bottomMargin;

            marginLayoutParams.topMargin = 0;
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
            marginLayoutParams.bottomMargin = 0;
        }
        return layoutToken;
    }

    /**
     * Saves and clears padding only if some side is non-zero. With all sides zero it returns
     * layoutToken as given, possibly null.
     */
    private static LayoutToken processPadding(View view, LayoutToken layoutToken) {
        int topPadding = view.getPaddingTop();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        int bottomPadding = view.getPaddingBottom();

        if (topPadding != 0
                || leftPadding != 0
                || rightPadding != 0
                || bottomPadding != 0) {

            if (layoutToken == null) {
                layoutToken = new LayoutToken(view);
            }

            // Save the current-state, and restore it while exit full-screen.
            layoutToken.topPadding = topPadding;
            layoutToken.leftPadding = leftPadding;
            layoutToken.rightPadding = rightPadding;
            layoutToken.bottomPadding = bottomPadding;

            view.setPadding(0, 0, 0, 0);
        }

        return layoutToken;
    }

    /**
     * Triggers when either dimension is not MATCH_PARENT, so WRAP_CONTENT is saved too.
     * (MATCH_PARENT, 300) is saved and both become MATCH_PARENT.
     */
    private LayoutToken processSize(View view, LayoutParams layoutParams, LayoutToken layoutToken) {
        if (layoutParams.width != LayoutParams.MATCH_PARENT
                || layoutParams.height != LayoutParams.MATCH_PARENT) {

            if (layoutToken == null) {
                layoutToken = new LayoutToken(view);
            }

            // Save the current-size, and restore it while exit full-screen.
            layoutToken.width = layoutParams.width;
            layoutToken.height = layoutParams.height;

            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.MATCH_PARENT;
        }
        return layoutToken;
    }

    /**
     * Tells each recorded observer that full screen ended, then empties the list.
     */
    private void removeFullScreenObserver(FullscreenToken fullscreenToken) {
        if (fullscreenToken.fullScreenObserverTokens != null) {
            for (FullScreenObserver fullScreenObserver : fullscreenToken.fullScreenObserverTokens) {
                fullScreenObserver.onFullScreenChanged(false);
            }
            fullscreenToken.fullScreenObserverTokens.clear();
        }
    }

    /**
     * Enabled means supported and in full screen at once. The hooks fire only on a transition, so
     * repeated calls with the same outcome are silent.
     */
    private void setFullScreenSystemUiEnabled(boolean isFullScreenSystemUiSupported, boolean isFullScreen) {

        boolean enabled = isFullScreenSystemUiSupported && isFullScreen;
        if (mFullScreenSystemUiEnabled != enabled) {
            mFullScreenSystemUiEnabled = enabled;
            if (enabled) {
                onFullScreenSystemUiEnabled();
            } else {
                onFullScreenSystemUiDisabled();
            }
        }
    }

    /**
     * Cancels any queued re-hide before applying flags, so an explicit show is not undone a moment
     * later by a hide scheduled earlier.
     */
    private void setSystemUiVisibility(int visibility) {
        if (mFullScreenSystemUiHandler != null) {
            mFullScreenSystemUiHandler.removeMessages(MESSAGE_HIDE_SYSTEM_UI);
        }
        SystemUiCompat.setSystemUiVisibility(mTarget, visibility);
    }

    /**
     * A missing Activity or an orientation of -1 means no change, and then nothing is saved. On
     * entry, the currently requested orientation is saved before switching so exit can restore it.
     * With isEnter false, mFullscreenToken is not touched, so this can run outside full screen.
     */
    private void updateOrientation(int orientation, boolean isEnter) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (orientation == -1) {
            return;
        }
        final int currentOrientation = activity.getRequestedOrientation();
        if (isEnter) {
            mFullscreenToken.screenOrientationToken = currentOrientation;
        }
        if (currentOrientation != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Entry expects mFullscreenToken to exist, and exit reads from it. In vertical full-screen
     * mode, entry picks sensor landscape when mCurrentOrientation is 3 and portrait otherwise,
     * ignoring mFullScreenOrientation. On exit, the window flag is cleared only when no system-UI
     * flags were saved. The saved orientation is reapplied only if it differs from the one
     * requested now.
     */
    private void updateScreen(boolean isEnter) {
        Activity activity = getActivity();
        if (isEnter) {
            if (mFullScreenSystemUiSupported) {
                // Save systemUi state before update.
                mFullscreenToken.systemUiToken = SystemUiCompat.getSystemUiVisibility(mTarget);
                setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
            } else if (activity != null) {
                Window window = activity.getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            if (mSupportVerticalFullscreen) {
                if (mCurrentOrientation == 3) {
                    updateOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, isEnter);
                } else {
                    updateOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, isEnter);
                }
            } else {
                updateOrientation(mFullScreenOrientation, isEnter);
            }
        } else {

            // Restore the saved systemUi state.
            Integer systemUiToken = mFullscreenToken.systemUiToken;
            if (systemUiToken != null) {
                setSystemUiVisibility(systemUiToken);
            } else if (activity != null) {
                Window window = activity.getWindow();
                window.setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            if (activity != null) {
                Integer currentOrientation = mFullscreenToken.screenOrientationToken;
                if (currentOrientation != null && currentOrientation != activity.getRequestedOrientation()) {
                    activity.setRequestedOrientation(currentOrientation);
                }
            }


        }
    }

    public boolean isFullScreen() {
        return mFullscreenToken != null;
    }

    public boolean isFullScreenSystemUiEnabled() {
        return mFullScreenSystemUiEnabled;
    }

    /**
     * The enabled and disabled hooks fire from setFullScreenSystemUiEnabled. The shown and hidden
     * hooks fire on visibility changes while enabled, and from onWindowFocusChanged.
     */
    protected void onFullScreenSystemUiDisabled() {
        // Empty.
    }

    protected void onFullScreenSystemUiEnabled() {
        // Empty.
    }

    protected void onFullScreenSystemUiHidden() {
        // Empty.
    }

    protected void onFullScreenSystemUiShown() {
        // Empty.
    }

    /**
     * Reports the current bar state through the shown and hidden hooks on every call, whether or
     * not full screen or system UI is enabled.
     */
    public void onWindowFocusChanged(boolean hasWindowFocus) {

        if (mFullScreenSystemUiSupported && isFullScreen() && hasWindowFocus) {
            // Re-apply the hidden system UI when the window regains focus.
            setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
        }

        int uiVisibility = SystemUiCompat.getSystemUiVisibility(mTarget);
        if (SystemUiCompat.isSystemUIShown(uiVisibility)) {
            onFullScreenSystemUiShown();
        } else {
            onFullScreenSystemUiHidden();
        }
    }

    /**
     * Read only on the next entry, and only when vertical full screen is supported.
     */
    public void setCurrentOrientation(int currentOrientation) {
        mCurrentOrientation = currentOrientation;
    }

    /**
     * Enablement is updated after the layout change, so the enabled hook sees the full-screen
     * layout and the disabled hook sees the restored one.
     */
    public void setFullScreen(boolean isFullScreen) {

        if (isFullScreen == isFullScreen()) {
            return;
        }

        if (isFullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }

        setFullScreenSystemUiEnabled(mFullScreenSystemUiSupported, isFullScreen);
    }

    /**
     * Note, it must be {@link android.content.pm.ActivityInfo} orientation.
     */
    public void setFullScreenOrientation(int fullScreenOrientation) {
        // Takes effect at the next entry; -1 keeps the activity's orientation.
        mFullScreenOrientation = fullScreenOrientation;
    }

    /**
     * Does nothing unless system UI is enabled, meaning supported and in full screen.
     */
    public void setFullScreenSystemUiShown(boolean shown) {
        if (!isFullScreenSystemUiEnabled()) {
            return;
        }

        if (shown) {
            setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_SHOW_FULL_SCREEN);
        } else {
            setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
        }
    }

    /**
     * The request is ANDed with platform support, so passing true on a platform without it still
     * yields false. When supported, the current bar state is synced with autoFit2Window false, so
     * no hook fires and no hide is scheduled.
     */
    public void setFullScreenSystemUiSupported(boolean fullScreenSystemUiSupported) {
        boolean isFullScreenSystemUiSupported = fullScreenSystemUiSupported && SystemUiCompat.isSystemUiSupported();
        mFullScreenSystemUiSupported = isFullScreenSystemUiSupported;
        setFullScreenSystemUiEnabled(isFullScreenSystemUiSupported, isFullScreen());

        if (isFullScreenSystemUiSupported) {
            onSystemUiVisibilityChange(SystemUiCompat.getSystemUiVisibility(mTarget), false);
        }
    }

    /**
     * When true, entry chooses orientation from mCurrentOrientation instead of
     * mFullScreenOrientation.
     */
    public void setSupportVerticalFullscreen(boolean supportVerticalFullscreen) {
        mSupportVerticalFullscreen = supportVerticalFullscreen;
    }

    /**
     * Note, it must be {@link Configuration} orientation.
     */
    public void updateFullscreenOrientation(int orientation) {
        // Any value other than portrait maps to sensor landscape. isEnter is false, so the
        // orientation saved at entry is kept for exit.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        } else {
            updateOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, false);
        }
    }

}
