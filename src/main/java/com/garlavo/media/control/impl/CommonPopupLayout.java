/*
 * Shows this FrameLayout as the content of its own PopupWindow, anchored to a target rectangle:
 * the parent view's screen bounds, a caller-set region or point, or the padded screen frame. Each
 * showPopup runs one layout pass. prepareTarget fills the screen and target rectangles, and
 * preparePopup resolves the size. preparePosition fills a preferred and an alternative Position
 * per axis, measures the content if needed, swaps to the roomier side when the preferred one is
 * too small, and yields a gravity and an x/y offset. The window is updated when gravity and parent
 * are unchanged, otherwise dismissed and shown again.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garlavo.media.R;

import java.lang.ref.WeakReference;

/**
 * A layout shown inside a {@link PopupWindow}, positioned relative to a target. The target can be the parent view,
 * a region or the screen.
 * <p>
 * The horizontal and vertical alignment combine a target alignment (start, end, middle or auto) with a popup
 * alignment (start, end, middle or auto). When set to auto, the popup switches to the alternative side if the
 * preferred side has not enough space.
 */
public class CommonPopupLayout extends FrameLayout {

    /**
     * An align value packs a popup align in the low two bits and a target align in bits 4 and 5.
     * For example, ALIGN_TARGET_END | ALIGN_POPUP_START is 0x21. A zero in either part means
     * ALIGN_AUTO for that part.
     */
    public static final int ALIGN_POPUP_END          = 2;
    public static final int ALIGN_POPUP_MIDDLE       = 3;
    public static final int ALIGN_POPUP_START        = 1;
    public static final int ALIGN_TARGET_END         = 1 << 5;
    public static final int ALIGN_TARGET_MIDDLE      = 3 << 4;
    public static final int ALIGN_TARGET_START       = 1 << 4;

    /**
     * MASK_ALIGN is the union of the two part masks, so a stored align never keeps bits outside
     * 0x33.
     */
    public static final int MASK_ALIGN               = 0x00000033;
    public static final int MASK_ALIGN_POPUP         = 0x00000003;
    public static final int MASK_ALIGN_TARGET        = 0x00000030;

    public static final int MATCH_PARENT             = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT             = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * The direction constants reuse the popup align values. With an auto popup align, START makes
     * the popup grow toward the left or top of its anchor, and END makes it grow toward the right
     * or bottom.
     */
    public static final int ALIGN_AUTO               = 0;
    public static final int DIRECTION_AUTO           = ALIGN_AUTO;
    public static final int DIRECTION_START          = ALIGN_POPUP_START;
    public static final int DIRECTION_END            = ALIGN_POPUP_END;
    public static final int RES_NONE                 = -1;
    /**
     * A maximal width, height or list item count of 0 means no limit; the setters clamp negative
     * values to it.
     */
    public static final int MAXIMAL_NO_LIMIT         = 0;

    /**
     * Chooses how prepareTarget fills mTarget on each pass.
     */
    public static final int TARGET_MODE_PARENT       = 0;
    public static final int TARGET_MODE_REGION       = 1;
    public static final int TARGET_MODE_SCREEN       = 2;

    /**
     * Chooses what onConfigurationChanged does to a showing popup when the orientation changes.
     */
    public static final int ADJUST_CONFIG_CHANGES_NONE    = 0;
    public static final int ADJUST_CONFIG_CHANGES_UPDATE  = 1;
    public static final int ADJUST_CONFIG_CHANGES_DISMISS = 2;

    /**
     * Bits for setUpdateBackgroundLevel. Each enabled axis adds one bit to the drawable level that
     * getBackgroundLevel derives from the gravity.
     */
    public static final int UPDATE_BG_LEVEL_NONE        = 0;
    public static final int UPDATE_BG_LEVEL_HORIZONTALLY = 0x01;
    public static final int UPDATE_BG_LEVEL_VERTICALLY  = 0x02;
    public static final int UPDATE_BG_LEVEL_BOTH        = 0x03;

    /**
     * Called by showPopup after each layout pass, before the window is shown or updated, with the
     * computed offset and the combined X and Y gravity.
     */
    public interface OnPositionChangeListener {
        void onPositionChanged(int x, int y, int gravity);
    }

    public interface OnDismissListener {
        /**
         * This method will be invoked when the popup dismissed. The parent is released before this method
         * invocation.
         *
         * @param target Which target.
         */
        void onDismiss(CommonPopupLayout target);
    }

    /**
     * whenShowing is true when the change comes through onConfigurationChanged, and false when
     * showPopup synchronizes the orientation before a layout pass.
     */
    public interface OnConfigurationChangeListener {
        void onConfigurationChanged(Configuration newConfig, boolean whenShowing);
    }

    /**
     * Example: getPopupAlign(0x21) returns 1, which is ALIGN_POPUP_START.
     */
    public static int getPopupAlign(int align) {
        return align & MASK_ALIGN_POPUP;
    }

    /**
     * Example: getTargetAlign(0x21) returns 0x20, which is ALIGN_TARGET_END.
     */
    public static int getTargetAlign(int align) {
        return align & MASK_ALIGN_TARGET;
    }

    /**
     * Inflates with no root, so the resource's root view must be a CommonPopupLayout of the
     * requested type. The cast is unchecked, so a mismatch surfaces as a ClassCastException.
     */
    public static <T extends CommonPopupLayout> T from(Context context, int layoutResId) {
        return (T) LayoutInflater.from(context).inflate(layoutResId, null);
    }

    private static PopupWindow createPopup(Context context) {
        return new PopupWindow(context);
    }

    /**
     * Scratch state for one candidate placement. Per axis it holds the popup gravity, the growth
     * direction, the anchor coordinate on screen, and the room between that anchor and the padded
     * screen edge on the side the popup extends to.
     */
    private static class Position {

        int mGravityX;
        int mGravityY;
        int mHorizontalDirection;
        int mVerticalDirection;
        int mTargetX;
        int mTargetY;
        int mAvailableWidth;
        int mAvailableHeight;

    }

    /**
     * The owned window. Its content view is this layout, set once in initialize.
     */
    private final PopupWindow mPopup;

    /**
     * Captured from a fresh PopupWindow before any XML attribute applies, so that
     * setDefaultPopupAnimationStyle and setDefaultPopupBackground can restore them.
     */
    private final int mDefaultAnimationStyle;

    private final Drawable mDefaultBackground;

    /**
     * Target rectangle in screen coordinates. Parent and screen modes overwrite it on every pass;
     * region mode keeps it as the caller set it.
     */
    private final Rect mTarget = new Rect();
    private int mTargetMode = TARGET_MODE_PARENT;
    /**
     * Insets taken off the visible display frame to form mClippedScreen.
     */
    private final Rect mScreenPadding = new Rect();

    private int mPopupWidth  = WRAP_CONTENT;
    private int mPopupHeight = WRAP_CONTENT;
    private int mOffsetX;
    private int mOffsetY;
    private int mMaximalWidth  = MAXIMAL_NO_LIMIT;
    private int mMaximalHeight = MAXIMAL_NO_LIMIT;
    private int mHorizontalAlign;
    private int mVerticalAlign;
    private int mHorizontalPreferredDirection = DIRECTION_END;
    private int mVerticalPreferredDirection   = DIRECTION_END;
    private int mMaximalListItems = MAXIMAL_NO_LIMIT;
    private int mAdjustConfigChanges = ADJUST_CONFIG_CHANGES_NONE;
    private int mUpdateBackgroundLevel;

    private Drawable mTransparentBackground;

    private OnDismissListener mOnDismissListener;
    private OnConfigurationChangeListener mOnConfigurationChangeListener;
    private OnPositionChangeListener mOnPositionChangeListener;

    private boolean mModal;

    /**
     * Reused buffer for getLocationOnScreen, so a pass does not allocate.
     */
    private final int[] mLocation = new int[2];

    /**
     * mOriginalScreen is the window's visible display frame; its right and bottom edges turn RIGHT
     * and BOTTOM anchors into offsets. mClippedScreen is that frame inset by mScreenPadding, and
     * it bounds the room available to the popup.
     */
    private final Rect mOriginalScreen = new Rect();
    private final Rect mClippedScreen  = new Rect();

    /**
     * Held weakly, so a shown popup does not keep the parent view reachable. It is cleared on
     * dismissal, and showPopup compares it to choose between update and re-show.
     */
    private WeakReference<View> mParentReference;
    /**
     * The last orientation seen. It starts at 0, so the first synchronization reports a change
     * whenever the configuration has a nonzero orientation.
     */
    private int mOrientationConfiguration;

    /**
     * Per-pass copies of the preferred directions. preparePosition resets them, and the compute
     * methods replace DIRECTION_AUTO with START or END.
     */
    private int mComputedHorizontalPreferredDirection;
    private int mComputedVerticalPreferredDirection;

    /**
     * Size used for positioning. It is the resolved size, or the measured size when that axis is
     * WRAP_CONTENT and a measurement ran.
     */
    private int mComputedWidth;
    private int mComputedHeight;
    /**
     * Results of the last pass, read by showPopup and the getCurrent getters.
     */
    private int mGravity;
    private int mPositionX;
    private int mPositionY;
    /**
     * Resolved popup size: the requested size with MATCH_PARENT replaced by the target size and
     * capped by the maximal size.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Whether an axis may swap to the alternative placement. The target and popup steps set it,
     * and prepareMeasureSize narrows it.
     */
    private boolean mAlterableX;
    private boolean mAlterableY;
    /**
     * Whether an axis centers the popup on its anchor. The anchor keeps a LEFT or TOP gravity, and
     * the position moves back by half the computed size.
     */
    private boolean mMiddleX;
    private boolean mMiddleY;

    /**
     * Set only around the internal dismiss in showPopup, so the PopupWindow dismiss callback skips
     * onDismiss.
     */
    private boolean mBlockDismissing;

    /**
     * Both candidates are refilled on every pass. preparePreferred may swap an axis between them,
     * so after a pass mPreferredPosition holds the placement actually used.
     */
    private final Position mPreferredPosition    = new Position();
    private final Position mAlternativePosition  = new Position();

    public CommonPopupLayout(Context context) {
        this(context, null);
    }

    public CommonPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The window exists before initialize runs, because initialize and every XML setter act on
        // it.
        PopupWindow popup = createPopup(context);
        mDefaultAnimationStyle = popup.getAnimationStyle();
        mDefaultBackground     = popup.getBackground();

        mPopup = popup;

        initialize(context, attrs);
    }

    /**
     * Resolves DIRECTION_AUTO by comparing the room left and right of the target inside the padded
     * screen; a tie chooses END. Example: a target spanning 100..300 on a clipped screen of
     * 0..1000 gives start 100 and end 700, so END. The answer is cached for the rest of the pass.
     */
    private int computeHorizontalPreferredDirection() {
        int direction = mComputedHorizontalPreferredDirection;

        if (direction == DIRECTION_AUTO) {
            int start = mTarget.left - mClippedScreen.left;
            int end   = mClippedScreen.right - mTarget.right;

            direction = start > end ? DIRECTION_START : DIRECTION_END;

            mComputedHorizontalPreferredDirection = direction;
        }

        return direction;
    }

    /**
     * WRAP_CONTENT becomes AT_MOST the given room; any other size becomes EXACTLY that size.
     * MATCH_PARENT never arrives here, because preparePopup has already replaced it.
     */
    private int computeMeasureSpec(int id, int maximum) {
        int mode;

        if (id == WRAP_CONTENT) {
            mode = MeasureSpec.AT_MOST;
            id   = maximum;
        } else {
            mode = MeasureSpec.EXACTLY;
        }

        return MeasureSpec.makeMeasureSpec(id, mode);
    }

    /**
     * Vertical twin of computeHorizontalPreferredDirection: compares the room above and below the
     * target, and a tie chooses END.
     */
    private int computeVerticalPreferredDirection() {
        int direction = mComputedVerticalPreferredDirection;

        if (direction == DIRECTION_AUTO) {
            int start = mTarget.top - mClippedScreen.top;
            int end   = mClippedScreen.bottom - mTarget.bottom;

            direction = start > end ? DIRECTION_START : DIRECTION_END;

            mComputedVerticalPreferredDirection = direction;
        }

        return direction;
    }

    /**
     * Maps a requested background for the given modal state. A modal popup with no background gets
     * a transparent ColorDrawable, created once and then reused. A non-modal popup turns that
     * placeholder back into null. Any other drawable passes through unchanged.
     */
    private Drawable getPopupBackground(boolean modal, Drawable background) {
        if (modal) {
            if (background == null) {
                background = mTransparentBackground;

                if (background == null) {
                    background = new ColorDrawable(Color.TRANSPARENT);
                    mTransparentBackground = background;
                }
            }
        } else {
            if (background == mTransparentBackground) {
                background = null;
            }
        }

        return background;
    }

    /**
     * Each attribute defaults to the current field value, so a missing attribute leaves its field
     * unchanged. Screen padding defaults to 0. Background and animation are applied only when the
     * attribute is present.
     */
    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.M_CommonPopupLayout, 0, 0);

        setModal(t.getBoolean(R.styleable.M_CommonPopupLayout_m_modal, mModal));

        setHorizontalScreenPadding(t.getDimensionPixelSize(R.styleable.M_CommonPopupLayout_m_horizontalScreenPadding, 0));
        setVerticalScreenPadding(t.getDimensionPixelSize(R.styleable.M_CommonPopupLayout_m_verticalScreenPadding, 0));
        setOffsetX(t.getDimensionPixelSize(R.styleable.M_CommonPopupLayout_m_offsetX, mOffsetX));
        setOffsetY(t.getDimensionPixelSize(R.styleable.M_CommonPopupLayout_m_offsetY, mOffsetY));

        setPopupWidth(t.getLayoutDimension(R.styleable.M_CommonPopupLayout_m_popupWidth, mPopupWidth));
        setPopupHeight(t.getLayoutDimension(R.styleable.M_CommonPopupLayout_m_popupHeight, mPopupHeight));
        setMaximalWidth(t.getDimensionPixelSize(R.styleable.M_CommonPopupLayout_m_maxWidth, mMaximalWidth));
        setMaximalHeight(t.getDimensionPixelSize(R.styleable.M_CommonPopupLayout_m_maxHeight, mMaximalHeight));

        setHorizontalAlign(t.getInt(R.styleable.M_CommonPopupLayout_m_horizontalAlign, mHorizontalAlign));
        setVerticalAlign(t.getInt(R.styleable.M_CommonPopupLayout_m_verticalAlign, mVerticalAlign));
        setHorizontalPreferredDirection(t.getInt(
                R.styleable.M_CommonPopupLayout_m_horizontalPreferredDirection,
                mHorizontalPreferredDirection));
        setVerticalPreferredDirection(t.getInt(
                R.styleable.M_CommonPopupLayout_m_verticalPreferredDirection,
                mVerticalPreferredDirection));
        setMaximalListItems(t.getInt(R.styleable.M_CommonPopupLayout_m_maxListItems, mMaximalListItems));

        Drawable background = t.getDrawable(R.styleable.M_CommonPopupLayout_m_popupBackground);
        if (background != null) {
            setPopupBackground(background);
        }

        int animation = t.getResourceId(R.styleable.M_CommonPopupLayout_m_popupAnimationStyle, RES_NONE);
        if (animation != RES_NONE) {
            setPopupAnimationStyle(animation);
        }
        setUpdateBackgroundLevel(t.getInt(
                R.styleable.M_CommonPopupLayout_m_updateBackgroundLevel,
                mUpdateBackgroundLevel));
        setAdjustConfigChanges(t.getInt(
                R.styleable.M_CommonPopupLayout_m_adjustConfigChanges,
                mAdjustConfigChanges));

        t.recycle();
    }

    private void initialize(Context context, AttributeSet attrs) {
        PopupWindow popup  = mPopup;
        popup.setContentView(this);
        // Dismissals from outside or through dismissPopup reach onDismiss. The one started by
        // showPopup to re-show with another gravity or parent is filtered out by mBlockDismissing.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (!mBlockDismissing) {
                    CommonPopupLayout.this.onDismiss();
                }
            }

        });

        // Attributes are applied after the window is wired, since setModal and the background and
        // animation setters act on mPopup.
        initStyleable(context, attrs);
    }

    /**
     * The order matters: the target and clipped screen must exist before the size and position
     * steps, which read them.
     */
    private void prepare(View parent) {

        prepareTarget(parent);

        preparePopup();
    }

    /**
     * TOP gravity hangs the popup down from the anchor, so its room runs to the clipped bottom;
     * otherwise it grows up to the clipped top. Example: with a clipped top of 50, a bottom of
     * 1850 and an anchor at 600, the room is 1250 with TOP and 550 with BOTTOM.
     */
    private void prepareAvailableHeight(Position pos) {
        if (pos.mGravityY == Gravity.TOP) {
            pos.mAvailableHeight = mClippedScreen.bottom - pos.mTargetY;
        } else {
            pos.mAvailableHeight = pos.mTargetY - mClippedScreen.top;
        }
    }

    /**
     * LEFT gravity gives the room from the anchor to the clipped right edge; RIGHT gravity gives
     * the room from the clipped left edge to the anchor. A middle-aligned popup also uses LEFT, so
     * only the right-hand part counts, and prepareMeasureSize doubles it.
     */
    private void prepareAvailableWidth(Position pos) {
        if (pos.mGravityX == Gravity.LEFT) {
            pos.mAvailableWidth = mClippedScreen.right - pos.mTargetX;
        } else {
            pos.mAvailableWidth = pos.mTargetX - mClippedScreen.left;
        }
    }

    /**
     * Sets the popup X gravity of both candidates from the popup part of the horizontal align. It
     * must run after prepareHorizontalTargetPosition, because the auto case reads the growth
     * direction chosen there.
     */
    private void prepareHorizontalPopupPosition() {
        final int align = getPopupAlign(mHorizontalAlign);

        // Popup X gravity.
        switch (align) {
        case ALIGN_POPUP_START:
            mPreferredPosition.mGravityX   = Gravity.LEFT;
            mAlternativePosition.mGravityX = Gravity.LEFT;
            break;
        case ALIGN_POPUP_END:
            mPreferredPosition.mGravityX   = Gravity.RIGHT;
            mAlternativePosition.mGravityX = Gravity.RIGHT;
            break;
        case ALIGN_POPUP_MIDDLE:
            mMiddleX = true;
            mPreferredPosition.mGravityX = Gravity.LEFT;
            mAlternativePosition.mGravityX = Gravity.LEFT;
            break;
        // Auto always allows swapping, overriding the target step. A START direction needs RIGHT
        // gravity, which puts the popup's right edge on the anchor so the popup grows left.
        case ALIGN_AUTO:
            mAlterableX = true;

            if (mPreferredPosition.mHorizontalDirection == DIRECTION_START) {
                mPreferredPosition.mGravityX   = Gravity.RIGHT;
                mAlternativePosition.mGravityX = Gravity.LEFT;
            } else {
                mPreferredPosition.mGravityX   = Gravity.LEFT;
                mAlternativePosition.mGravityX = Gravity.RIGHT;
            }

            break;
        }
    }

    /**
     * Sets the anchor X and growth direction of both candidates from the target part of the align.
     * START and END anchor both candidates on the same edge and only flip the direction. MIDDLE
     * anchors on the center and takes the direction from the configured or computed preference.
     */
    private void prepareHorizontalTargetPosition() {
        switch (getTargetAlign(mHorizontalAlign)) {
        case ALIGN_TARGET_START:
            mPreferredPosition.mTargetX = mTarget.left;
            mAlternativePosition.mTargetX = mTarget.left;

            mPreferredPosition.mHorizontalDirection = DIRECTION_START;
            mAlternativePosition.mHorizontalDirection = DIRECTION_END;
            break;
        case ALIGN_TARGET_END:
            mPreferredPosition.mTargetX = mTarget.right;
            mAlternativePosition.mTargetX = mTarget.right;

            mPreferredPosition.mHorizontalDirection = DIRECTION_END;
            mAlternativePosition.mHorizontalDirection = DIRECTION_START;
            break;
        case ALIGN_TARGET_MIDDLE:
            // Integer division: a target spanning 100..301 gives 200.
            int targetX = (mTarget.left + mTarget.right) / 2;
            mPreferredPosition.mTargetX   = targetX;
            mAlternativePosition.mTargetX = targetX;

            if (computeHorizontalPreferredDirection() == DIRECTION_START) {
                mPreferredPosition.mHorizontalDirection = DIRECTION_START;
                mAlternativePosition.mHorizontalDirection = DIRECTION_END;
            } else {
                mPreferredPosition.mHorizontalDirection = DIRECTION_END;
                mAlternativePosition.mHorizontalDirection = DIRECTION_START;
            }
            break;
        // Auto anchors the two candidates on opposite edges. Swapping is allowed only when the
        // target has width, so a point target cannot swap unless the popup align is also auto.
        case ALIGN_AUTO:
            mAlterableX = mTarget.width() != 0;

            if (computeHorizontalPreferredDirection() == DIRECTION_START) { // Left side.
                mPreferredPosition.mTargetX = mTarget.left;
                mAlternativePosition.mTargetX = mTarget.right;

                mPreferredPosition.mHorizontalDirection = DIRECTION_START;
                mAlternativePosition.mHorizontalDirection = DIRECTION_END;
            } else { // Right side.
                mPreferredPosition.mTargetX = mTarget.right;
                mAlternativePosition.mTargetX = mTarget.left;

                mPreferredPosition.mHorizontalDirection = DIRECTION_END;
                mAlternativePosition.mHorizontalDirection = DIRECTION_START;
            }
            break;
        }
    }

    /**
     * Computes the room on the preferred side. For each axis that may swap, it decides whether
     * swapping could help and measures the content against the larger room, so preparePreferred
     * can compare size with space.
     */
    private void prepareMeasureSize() {
        boolean middleX  = mMiddleX;
        boolean middleY  = mMiddleY;
        boolean measured = middleX || middleY;

        mComputedWidth  = mWidth;
        mComputedHeight = mHeight;

        prepareAvailableWidth(mPreferredPosition);
        prepareAvailableHeight(mPreferredPosition);

        int availableWidth = mPreferredPosition.mAvailableWidth;
        int availableHeight = mPreferredPosition.mAvailableHeight;

        if (mAlterableX) {
            boolean alterable;
            // Swapping stays allowed only when there is no maximal width or the maximal width
            // exceeds the preferred room. Example: a maximal width of 200 with 300 of room fixes
            // the preferred side.
            alterable = mAlterableX = mMaximalWidth <= 0 || mMaximalWidth > availableWidth;
            if (alterable) { // Measuring maximal width.
                prepareAvailableWidth(mAlternativePosition);

                // Swapping then stays allowed only if the alternative side is roomier. Example:
                // preferred 300 and alternative 700 keeps it allowed and measures against 700.
                if (alterable = mAlterableX = availableWidth < mAlternativePosition.mAvailableWidth) {
                    measured = true;

                    availableWidth = mAlternativePosition.mAvailableWidth;
                }
            }
        }

        if (mAlterableY) {
            boolean alterable;
            // Same two checks as the horizontal axis, using the maximal height and the vertical
            // rooms.
            alterable = mAlterableY = mMaximalHeight <= 0 || mMaximalHeight > availableHeight;
            if (alterable) { // Measuring maximal height.
                prepareAvailableHeight(mAlternativePosition);

                if (alterable = mAlterableY = availableHeight < mAlternativePosition.mAvailableHeight) {
                    measured = true;

                    availableHeight = mAlternativePosition.mAvailableHeight;
                }
            }
        }

        // Measure when nothing fixed or can't get accurate computed value.
        if (measured && (mWidth == WRAP_CONTENT || mHeight == WRAP_CONTENT)) {
            // A middle-aligned axis is measured against twice the one-sided room, since the popup
            // extends half its size each way from the anchor. Example: 300 px right of a center
            // anchor allows up to 600 px.
            measure(
                    computeMeasureSpec(mWidth, middleX ? availableWidth * 2 : availableWidth),
                    computeMeasureSpec(mHeight, middleY ? availableHeight * 2 : availableHeight));

            // If the width/height is WRAP_CONTENT, we not re-measure to correct the computed value. So, we cannot
            // ensure the popup will be align correct.
            if (mWidth == WRAP_CONTENT) {
                mComputedWidth = getMeasuredWidth();
            }
            if (mHeight == WRAP_CONTENT) {
                mComputedHeight = getMeasuredHeight();
            }
        }
    }

    /**
     * MATCH_PARENT takes the target size. The cap uses Math.min, which leaves WRAP_CONTENT
     * unchanged because that constant is negative.
     */
    private void preparePopup() {
        if ((mWidth = mPopupWidth) == MATCH_PARENT) {
            mWidth = mTarget.width();
        }
        if (mMaximalWidth > 0) {
            mWidth = Math.min(mWidth, mMaximalWidth);
        }

        if ((mHeight = mPopupHeight) == MATCH_PARENT) {
            mHeight = mTarget.height();
        }
        if (mMaximalHeight > 0) {
            mHeight = Math.min(mHeight, mMaximalHeight);
        }

        preparePosition();
    }

    /**
     * Runs the layout pass once the size is known, leaving mGravity, mPositionX and mPositionY in
     * the form showAtLocation and update take. Flags and computed directions are reset first,
     * because every pass reuses the same fields.
     */
    private void preparePosition() {
        mMiddleX = false;
        mMiddleY = false;
        mAlterableX = false;
        mAlterableY = false;
        mComputedHorizontalPreferredDirection = mHorizontalPreferredDirection;
        mComputedVerticalPreferredDirection   = mVerticalPreferredDirection;

        // The target steps come before the popup steps, because an auto popup align reads the
        // directions they set.
        prepareHorizontalTargetPosition();
        prepareVerticalTargetPosition();

        prepareHorizontalPopupPosition();
        prepareVerticalPopupPosition();

        prepareMeasureSize();

        preparePreferred();

        mGravity = mPreferredPosition.mGravityX | mPreferredPosition.mGravityY;

        // With LEFT or TOP gravity, the offset is the anchor minus the configured offset. Example:
        // an anchor of 800 and an offset of 16 give x 784.
        mPositionX = mPreferredPosition.mTargetX - mOffsetX;
        mPositionY = mPreferredPosition.mTargetY - mOffsetY;

        // RIGHT gravity counts x from the display frame's right edge. Example: right edge 1080,
        // anchor 800 and offset 16 give x 296, which puts the popup's right edge at 784. A
        // positive offset therefore moves the popup left under either gravity.
        if (mPreferredPosition.mGravityX == Gravity.RIGHT) {
            mPositionX = mOriginalScreen.right - mPositionX;
        }

        // BOTTOM gravity counts y from the display frame's bottom edge in the same way.
        if (mPreferredPosition.mGravityY == Gravity.BOTTOM) {
            mPositionY = mOriginalScreen.bottom - mPositionY;
        }

        // Centering moves the left or top edge back by half the computed size; a width of 400
        // moves x back by 200.
        if (mMiddleX) {
            mPositionX -= mComputedWidth / 2;
        }

        if (mMiddleY) {
            mPositionY -= mComputedHeight / 2;
        }
    }

    /**
     * Swaps an axis between the candidates only when swapping is allowed and the preferred room is
     * smaller than the computed size. Example: 300 px of preferred room, 700 alternative and a
     * measured width of 450 make the alternative preferred. The old preferred values move into the
     * alternative, so both candidates stay complete.
     */
    private void preparePreferred() {
        if (mAlterableX && mPreferredPosition.mAvailableWidth < mComputedWidth) { // No enough space.
            int targetX = mPreferredPosition.mTargetX;
            int gravityX = mPreferredPosition.mGravityX;
            int availableWidth = mPreferredPosition.mAvailableWidth;
            int horizontalDirection = mPreferredPosition.mHorizontalDirection;

            mPreferredPosition.mTargetX = mAlternativePosition.mTargetX;
            mPreferredPosition.mGravityX = mAlternativePosition.mGravityX;
            mPreferredPosition.mAvailableWidth = mAlternativePosition.mAvailableWidth;
            mPreferredPosition.mHorizontalDirection = mAlternativePosition.mHorizontalDirection;

            mAlternativePosition.mTargetX = targetX;
            mAlternativePosition.mGravityX = gravityX;
            mAlternativePosition.mAvailableWidth = availableWidth;
            mAlternativePosition.mHorizontalDirection = horizontalDirection;
        }

        if (mAlterableY && mPreferredPosition.mAvailableHeight < mComputedHeight) { // No enough space.
            int targetY = mPreferredPosition.mTargetY;
            int gravityY = mPreferredPosition.mGravityY;
            int availableHeight = mPreferredPosition.mAvailableHeight;
            int verticalDirection = mPreferredPosition.mVerticalDirection;

            mPreferredPosition.mTargetY = mAlternativePosition.mTargetY;
            mPreferredPosition.mGravityY = mAlternativePosition.mGravityY;
            mPreferredPosition.mAvailableHeight = mAlternativePosition.mAvailableHeight;
            mPreferredPosition.mVerticalDirection = mAlternativePosition.mVerticalDirection;

            mAlternativePosition.mTargetY = targetY;
            mAlternativePosition.mGravityY = gravityY;
            mAlternativePosition.mAvailableHeight = availableHeight;
            mAlternativePosition.mVerticalDirection = verticalDirection;
        }
    }

    /**
     * Reads the window's visible display frame through the parent, insets it by the screen
     * padding, and fills mTarget according to the target mode.
     */
    private void prepareTarget(View parent) {
        parent.getWindowVisibleDisplayFrame(mOriginalScreen);

        mClippedScreen.left   = mOriginalScreen.left + mScreenPadding.left;
        mClippedScreen.top    = mOriginalScreen.top + mScreenPadding.top;
        mClippedScreen.right  = mOriginalScreen.right - mScreenPadding.right;
        mClippedScreen.bottom = mOriginalScreen.bottom - mScreenPadding.bottom;

        switch (mTargetMode) {
        case TARGET_MODE_PARENT: {
            parent.getLocationOnScreen(mLocation);

            int x = mLocation[0];
            int y = mLocation[1];

            mTarget.set(x, y, x + parent.getWidth(), y + parent.getHeight());
            break;
        }
        case TARGET_MODE_REGION:
            // The region has been set by setTargetByRegion.
            break;
        case TARGET_MODE_SCREEN:
            // Screen mode targets the padded frame itself.
            mTarget.set(mClippedScreen);
            break;
        }
    }

    /**
     * Vertical twin of prepareHorizontalPopupPosition: START maps to TOP and END to BOTTOM. An
     * auto align that grows upward puts the popup's bottom edge on the anchor with BOTTOM gravity.
     */
    private void prepareVerticalPopupPosition() {
        final int align = getPopupAlign(mVerticalAlign);

        // Popup Y gravity.
        switch (align) {
        case ALIGN_POPUP_START:
            mPreferredPosition.mGravityY   = Gravity.TOP;
            mAlternativePosition.mGravityY = Gravity.TOP;
            break;
        case ALIGN_POPUP_END:
            mPreferredPosition.mGravityY   = Gravity.BOTTOM;
            mAlternativePosition.mGravityY = Gravity.BOTTOM;
            break;
        case ALIGN_POPUP_MIDDLE:
            mMiddleY = true;
            mPreferredPosition.mGravityY = Gravity.TOP;
            mAlternativePosition.mGravityY = Gravity.TOP;
            break;
        case ALIGN_AUTO:
            mAlterableY = true;

            if (mPreferredPosition.mVerticalDirection == DIRECTION_START) {
                mPreferredPosition.mGravityY   = Gravity.BOTTOM;
                mAlternativePosition.mGravityY = Gravity.TOP;
            } else {
                mPreferredPosition.mGravityY   = Gravity.TOP;
                mAlternativePosition.mGravityY = Gravity.BOTTOM;
            }

            break;
        }
    }

    /**
     * Vertical twin of prepareHorizontalTargetPosition, using the target's top edge, bottom edge
     * and vertical center.
     */
    private void prepareVerticalTargetPosition() {
        switch (getTargetAlign(mVerticalAlign)) {
        case ALIGN_TARGET_START:
            mPreferredPosition.mTargetY = mTarget.top;
            mAlternativePosition.mTargetY = mTarget.top;

            mPreferredPosition.mVerticalDirection = DIRECTION_START;
            mAlternativePosition.mVerticalDirection = DIRECTION_END;
            break;
        case ALIGN_TARGET_END:
            mPreferredPosition.mTargetY = mTarget.bottom;
            mAlternativePosition.mTargetY = mTarget.bottom;

            mPreferredPosition.mVerticalDirection = DIRECTION_END;
            mAlternativePosition.mVerticalDirection = DIRECTION_START;
            break;
        case ALIGN_TARGET_MIDDLE:
            int targetY = (mTarget.top + mTarget.bottom) / 2;
            mPreferredPosition.mTargetY   = targetY;
            mAlternativePosition.mTargetY = targetY;

            if (computeVerticalPreferredDirection() == DIRECTION_START) {
                mPreferredPosition.mVerticalDirection = DIRECTION_START;
                mAlternativePosition.mVerticalDirection = DIRECTION_END;
            } else {
                mPreferredPosition.mVerticalDirection = DIRECTION_END;
                mAlternativePosition.mVerticalDirection = DIRECTION_START;
            }
            break;
        case ALIGN_AUTO:
            mAlterableY = mTarget.height() != 0;

            if (computeVerticalPreferredDirection() == DIRECTION_START) { // Top side.
                mPreferredPosition.mTargetY = mTarget.top;
                mAlternativePosition.mTargetY = mTarget.bottom;

                mPreferredPosition.mVerticalDirection = DIRECTION_START;
                mAlternativePosition.mVerticalDirection = DIRECTION_END;
            } else { // Bottom side.
                mPreferredPosition.mTargetY = mTarget.bottom;
                mAlternativePosition.mTargetY = mTarget.top;

                mPreferredPosition.mVerticalDirection = DIRECTION_END;
                mAlternativePosition.mVerticalDirection = DIRECTION_START;
            }
            break;
        }
    }

    /**
     * Tracks only the orientation. It returns true and notifies the listener when the orientation
     * differs from the last one seen, and returns false for any other configuration change.
     */
    private boolean setConfiguration(Configuration configuration, boolean whenShowing) {
        boolean notify = false;

        if (mOrientationConfiguration != configuration.orientation) {
            mOrientationConfiguration = configuration.orientation;

            notify = true;
        }

        if (notify && mOnConfigurationChangeListener != null) {
            mOnConfigurationChangeListener.onConfigurationChanged(configuration, whenShowing);
        }

        return notify;
    }

    /**
     * Goes through the window, so if the popup is showing, the dismiss callback runs onDismiss,
     * which clears the parent and notifies the listener.
     */
    public void dismissPopup() {
        mPopup.dismiss();
    }

    public int getAdjustConfigChanges() {
        return mAdjustConfigChanges;
    }

    /**
     * Packs one bit per enabled axis, horizontal first: 1 for RIGHT, 1 for BOTTOM. With both axes
     * enabled, RIGHT|TOP gives 2, LEFT|BOTTOM gives 1 and RIGHT|BOTTOM gives 3. The checks compare
     * against the whole constant, because LEFT and RIGHT share a bit, and so do TOP and BOTTOM.
     */
    public int getBackgroundLevel(int gravity) {
        int level            = 0;
        int updateBackground = mUpdateBackgroundLevel;

        if ((updateBackground & UPDATE_BG_LEVEL_HORIZONTALLY) != 0) {
            level <<= 1;

            if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                level |= 1;
            }
        }

        if ((updateBackground & UPDATE_BG_LEVEL_VERTICALLY) != 0) {
            level <<= 1;

            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                level |= 1;
            }
        }

        return level;
    }

    public int getCurrentGravity() {
        return mGravity;
    }

    public int getCurrentHeight() {
        return mHeight;
    }

    /**
     * Null before the first show, after dismissal, or once the parent has been garbage collected.
     */
    public View getCurrentParent() {
        WeakReference<View> parent = mParentReference;
        return parent != null ? parent.get() : null;
    }

    /**
     * Returns the resolved width from the last pass, which may be WRAP_CONTENT, not the measured
     * width.
     */
    public int getCurrentWidth() {
        return mWidth;
    }

    public int getCurrentX() {
        return mPositionX;
    }

    public int getCurrentY() {
        return mPositionY;
    }

    public int getDefaultPopupAnimationStyle() {
        return mDefaultAnimationStyle;
    }

    public Drawable getDefaultPopupBackground() {
        return mDefaultBackground;
    }

    public int getHorizontalAlign() {
        return mHorizontalAlign;
    }

    public int getHorizontalPreferredDirection() {
        return mHorizontalPreferredDirection;
    }

    /**
     * Returns the first direct ListView child, or null; nested views are not searched.
     */
    public ListView getList() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
        }

        return null;
    }

    public ListAdapter getListAdapter() {
        ListView list = getList();
        return list != null ? list.getAdapter() : null;
    }

    public int getMaximalHeight() {
        return mMaximalHeight;
    }

    public int getMaximalListItems() {
        return mMaximalListItems;
    }

    public int getMaximalWidth() {
        return mMaximalWidth;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public final PopupWindow getPopup() {
        return mPopup;
    }

    public int getPopupAnimationStyle() {
        return mPopup.getAnimationStyle();
    }

    /**
     * Reports the transparent placeholder added for modal popups as null.
     */
    public Drawable getPopupBackground() {
        Drawable popupBackground = mPopup.getBackground();

        return popupBackground == mTransparentBackground ? null : popupBackground;
    }

    public int getPopupHeight() {
        return mPopupHeight;
    }

    public int getPopupWidth() {
        return mPopupWidth;
    }

    /**
     * Returns the live rectangle, so changes to it apply on the next layout pass.
     */
    public Rect getScreenPadding() {
        return mScreenPadding;
    }

    /**
     * Returns the live rectangle. In region mode, changes to it move the target; in the other
     * modes, the next pass overwrites it.
     */
    public Rect getTarget() {
        return mTarget;
    }

    public int getTargetMode() {
        return mTargetMode;
    }

    public int getUpdateBackgroundLevel() {
        return mUpdateBackgroundLevel;
    }

    public int getVerticalAlign() {
        return mVerticalAlign;
    }

    public int getVerticalPreferredDirection() {
        return mVerticalPreferredDirection;
    }

    public boolean isModal() {
        return mModal;
    }

    public boolean isShowingPopup() {
        return mPopup.isShowing();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Acts only when the orientation changed while the popup is showing. UPDATE re-runs the
        // layout against the stored parent, DISMISS closes the popup, and NONE leaves it as is.
        if (setConfiguration(newConfig, true) && isShowingPopup()) {
            switch (mAdjustConfigChanges) {
            case ADJUST_CONFIG_CHANGES_UPDATE:
                updatePopup();
                break;
            case ADJUST_CONFIG_CHANGES_DISMISS:
                dismissPopup();
                break;
            case ADJUST_CONFIG_CHANGES_NONE:
                break;
            }
        }
    }

    /**
     * The parent reference is cleared before the listener runs, so getCurrentParent returns null
     * inside the callback.
     */
    protected void onDismiss() {
        // Release the parent.
        mParentReference = null;

        OnDismissListener listener = mOnDismissListener;
        if (listener != null) {
            listener.onDismiss(this);
        }
    }

    public CommonPopupLayout setAdjustConfigChanges(int adjust) {
        mAdjustConfigChanges = adjust;

        return this;
    }

    public CommonPopupLayout setDefaultPopupAnimationStyle() {
        setPopupAnimationStyle(mDefaultAnimationStyle);

        return this;
    }

    public CommonPopupLayout setDefaultPopupBackground() {
        setPopupBackground(mDefaultBackground);

        return this;
    }

    public CommonPopupLayout setHorizontalAlign(int align) {
        // Bits outside both align parts are dropped, so 0x121 is stored as 0x21.
        align = align & MASK_ALIGN;
        mHorizontalAlign = align;

        return this;
    }

    public CommonPopupLayout setHorizontalPreferredDirection(int direction) {
        mHorizontalPreferredDirection = direction;

        return this;
    }

    public CommonPopupLayout setHorizontalScreenPadding(int padding) {
        mScreenPadding.left  = padding;
        mScreenPadding.right = padding;

        return this;
    }

    public CommonPopupLayout setHorizontalScreenPaddingResource(int resId) {
        setHorizontalScreenPadding(getResources().getDimensionPixelSize(resId));

        return this;
    }

    public void setListAdapter(ListAdapter adapter) {
        ListView list = getList();
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    public CommonPopupLayout setMaximalHeight(int maxHeight) {
        mMaximalHeight = Math.max(maxHeight, 0);

        return this;
    }

    public CommonPopupLayout setMaximalHeightResource(int resId) {
        setMaximalHeight(getResources().getDimensionPixelSize(resId));

        return this;
    }

    public CommonPopupLayout setMaximalListItems(int maxListItems) {
        mMaximalListItems = Math.max(maxListItems, 0);

        return this;
    }

    public CommonPopupLayout setMaximalListItemsResource(int resId) {
        setMaximalListItems(getResources().getInteger(resId));

        return this;
    }

    public CommonPopupLayout setMaximalWidth(int maxWidth) {
        mMaximalWidth = Math.max(maxWidth, 0);

        return this;
    }

    public CommonPopupLayout setMaximalWidthResource(int resId) {
        setMaximalWidth(getResources().getDimensionPixelSize(resId));

        return this;
    }

    /**
     * Acts only on a change. Focusability follows modal, and the background swaps to or from the
     * transparent placeholder. The reference comparison avoids setting an unchanged drawable
     * again.
     */
    public CommonPopupLayout setModal(boolean modal) {
        if (mModal != modal) {
            mModal = modal;

            PopupWindow popup = mPopup;
            popup.setFocusable(modal);

            Drawable background = popup.getBackground();
            Drawable newBackground;
            if ((newBackground = getPopupBackground(modal, background)) != background) { // Reference compare.
                popup.setBackgroundDrawable(newBackground);
            }
        }

        return this;
    }

    public CommonPopupLayout setOffsetResourceX(int resId) {
        setOffsetX(getResources().getDimensionPixelSize(resId));

        return this;
    }

    public CommonPopupLayout setOffsetResourceY(int resId) {
        setOffsetY(getResources().getDimensionPixelSize(resId));

        return this;
    }

    public CommonPopupLayout setOffsetX(int offsetX) {
        mOffsetX = offsetX;

        return this;
    }

    public CommonPopupLayout setOffsetY(int offsetY) {
        mOffsetY = offsetY;

        return this;
    }

    public CommonPopupLayout setOnConfigurationChangeListener(OnConfigurationChangeListener listener) {
        mOnConfigurationChangeListener = listener;

        return this;
    }

    public CommonPopupLayout setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;

        return this;
    }

    public CommonPopupLayout setOnPositionChangeListener(OnPositionChangeListener listener) {
        mOnPositionChangeListener = listener;

        return this;
    }

    public CommonPopupLayout setPopupAnimationStyle(int animationStyle) {
        mPopup.setAnimationStyle(animationStyle);

        return this;
    }

    public CommonPopupLayout setPopupBackground(Drawable background) {
        // Applies the modal placeholder rule, so passing null on a modal popup installs the
        // transparent drawable.
        mPopup.setBackgroundDrawable(getPopupBackground(mModal, background));

        return this;
    }

    public CommonPopupLayout setPopupBackgroundResource(int resId) {
        // A resource id of 0 clears the background.
        setPopupBackground(resId != 0 ? getResources().getDrawable(resId) : null);

        return this;
    }

    public CommonPopupLayout setPopupHeight(int height) {
        mPopupHeight = height;

        return this;
    }

    public CommonPopupLayout setPopupHeightResource(int resId) {
        setPopupHeight(getResources().getDimensionPixelSize(resId));

        return this;
    }

    public CommonPopupLayout setPopupWidth(int width) {
        mPopupWidth = width;

        return this;
    }

    public CommonPopupLayout setPopupWidthResource(int resId) {
        setPopupWidth(getResources().getDimensionPixelSize(resId));

        return this;
    }

    public CommonPopupLayout setScreenPadding(int left, int top, int right, int bottom) {
        mScreenPadding.set(left, top, right, bottom);

        return this;
    }

    public CommonPopupLayout setScreenPadding(Rect padding) {
        mScreenPadding.set(padding);

        return this;
    }

    public CommonPopupLayout setTargetByParent() {
        mTargetMode = TARGET_MODE_PARENT;

        return this;
    }

    public CommonPopupLayout setTargetByPoint(int x, int y) {
        // A point is a zero-size region, so a target align of auto cannot swap sides; only an auto
        // popup align can.
        return setTargetByRegion(x, y, x, y);
    }

    public CommonPopupLayout setTargetByPoint(Point point) {
        return setTargetByPoint(point.x, point.y);
    }

    /**
     * Expects screen coordinates, the same space as the display frame. Region mode keeps this
     * rectangle on every pass until another target setter runs.
     */
    public CommonPopupLayout setTargetByRegion(int left, int top, int right, int bottom) {
        mTargetMode = TARGET_MODE_REGION;
        mTarget.set(left, top, right, bottom);

        return this;
    }

    public CommonPopupLayout setTargetByRegion(Rect target) {
        mTargetMode = TARGET_MODE_REGION;
        mTarget.set(target);

        return this;
    }

    public CommonPopupLayout setTargetByScreen() {
        mTargetMode = TARGET_MODE_SCREEN;

        return this;
    }

    public CommonPopupLayout setUpdateBackgroundLevel(int mode) {
        // Only the two axis bits are kept.
        mUpdateBackgroundLevel = mode & 0x03;

        return this;
    }

    public CommonPopupLayout setVerticalAlign(int align) {
        align = align & MASK_ALIGN;
        mVerticalAlign = align;

        return this;
    }

    public CommonPopupLayout setVerticalPreferredDirection(int direction) {
        mVerticalPreferredDirection = direction;

        return this;
    }

    public CommonPopupLayout setVerticalScreenPadding(int padding) {
        mScreenPadding.top    = padding;
        mScreenPadding.bottom = padding;

        return this;
    }

    public CommonPopupLayout setVerticalScreenPaddingResource(int resId) {
        setVerticalScreenPadding(getResources().getDimensionPixelSize(resId));

        return this;
    }

    /**
     * @see #showPopup(android.view.View, boolean)
     */
    public void showPopup(View parent) {
        showPopup(parent, false);
    }

    /**
     * Runs a full layout pass, then shows or moves the popup. reset is passed as the force flag
     * when the window is updated in place.
     */
    public void showPopup(View parent, boolean reset) {
        // Synchronize the current orientation.
        setConfiguration(getResources().getConfiguration(), false);

        // Kept so the method can tell whether this pass changed the gravity, which decides between
        // update and re-show.
        final int oldGravity = mGravity;

        prepare(parent);

        final int x = mPositionX;
        final int y = mPositionY;
        final int width  = mWidth;
        final int height = mHeight;
        final int gravity = mGravity;

        OnPositionChangeListener listener = mOnPositionChangeListener;
        if (listener != null) {
            listener.onPositionChanged(x, y, gravity);
        }

        final PopupWindow popup = mPopup;

        // Apply the background level for the current gravity.
        Drawable popupBackground = popup.getBackground();
        if (popupBackground != null) {
            // Lets a level-aware background, such as a level-list drawable, follow the side the
            // popup opened on.
            popupBackground.setLevel(getBackgroundLevel(gravity));
        }

        if (popup.isShowing()) {
            WeakReference<View> reference = mParentReference;
            // PopupWindow.update takes no gravity and no parent, so it is used only when both are
            // unchanged; otherwise the window is dismissed and shown again.
            if (gravity == oldGravity && reference != null && reference.get() == parent) {
                popup.update(x, y, width, height, reset);

                return;
            }

            // Dismiss the popup, but block the dismiss callback so the parent is kept.
            mBlockDismissing = true;
            // The flag is reset in finally, so a throwing dismiss cannot leave later dismissals
            // silenced.
            try {
                popup.dismiss();
            } finally {
                mBlockDismissing = false;
            }
        }

        // Target the new parent.
        mParentReference = new WeakReference<>(parent);

        // Sizes are set before showAtLocation. WRAP_CONTENT passes through, because PopupWindow
        // accepts it as a width or height.
        popup.setWidth(width);
        popup.setHeight(height);
        popup.showAtLocation(parent, gravity, x, y);
    }

    /**
     * @see #updatePopup(boolean)
     */
    public boolean updatePopup() {
        return updatePopup(false);
    }

    /**
     * The method will recompute the position, and then update the popup.
     *
     * @param reset Passed as the force flag to {@link PopupWindow#update(int, int, int, int, boolean)} when the
     *              popup is updated in place.
     * @return Is successful updating the popup, i.e. the popup is shown and the parent view is
     * available when invoke the method.
     * @see PopupWindow#update(int, int, int, int, boolean)
     */
    public boolean updatePopup(boolean reset) {
        if (isShowingPopup()) {
            View parent = getCurrentParent();
            if (parent != null) {
                // Reuses showPopup with the same parent, which updates in place when the gravity
                // is unchanged.
                showPopup(parent, reset);

                return true;
            }
        }

        return false;
    }

}
