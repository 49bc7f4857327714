/*
 * Draws closed caption text over a video as a View. Caption samples are posted to CCRender with
 * timestamps. updatePosition parses the latest sample that is due into one shared CCContent and
 * fires a callback, which sets visibility and requests a redraw. onDraw then lays out roll-up and
 * static lines row by row. Style lives in CCConfigurator and reaches the paints only on commit,
 * through onConfigurationChanged. Text size and row geometry are recomputed from the view size on
 * each commit and each size change, and the results are stored in fields that onDraw reads.
 */
package com.garlavo.media.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlavo.media.control.compat.CommonCompat;
import com.garlavo.media.core.ClosedCaptionRender;
import com.garlavo.media.core.Util;

import java.util.LinkedList;
import java.util.Queue;

public final class VideoClosedCaptionDrawer extends View {
    /**
     * The caption area is treated as a grid of 32 columns and 15 rows. In the width-driven modes,
     * text size is the view width times textRatio divided by this column count.
     */
    private static final float MAX_COLUMN = 32;
    private static final float MAX_ROW = 15;

    /**
     * One extra row's height is reserved as a border, split evenly above and below the rows; see
     * computeRowHeight and computeRowTop.
     */
    private static final float BORDER_ROWS = 1;


    /**
     * Thirty-two sample characters, one per column. They are measured to decide whether a full
     * caption line fits the view width and how tall the glyphs are.
     */
    private static final String CHARS_32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456";

    /**
     * Scratch rectangle shared by text measuring and drawing; every use overwrites it, so no value
     * carries over between calls.
     */
    private static final Rect TEMP_RECT = new Rect();

    /**
     * The drop shadow offsets a black copy of each glyph two pixels down and right. The outline
     * uses a three-pixel blur with no offset, which leaves a dark halo.
     */
    public static final ShadowLayer DROP_SHADOW = new ShadowLayer(0.1f, 2.0f, 2.0f, Color.BLACK);
    public static final ShadowLayer OUTLINE_SHADOW = new ShadowLayer(3.0f, 0, 0, Color.BLACK);
    /**
     * Emboss filters for the raised and depressed edge styles. Their arguments are light
     * direction, ambient level, specular level and blur radius, and onTextEdgeInvalid switches to
     * a software layer before applying them.
     */
    public static final EmbossMaskFilter RAISED_FILTER = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
    public static final EmbossMaskFilter DEPRESSED_FILTER = new EmbossMaskFilter(new float[]{0, -1, .5f}, 0.8f, 15, 1.0f);


    public VideoClosedCaptionDrawer(Context context) {
        super(context);
        initialize(context);
    }

    public VideoClosedCaptionDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VideoClosedCaptionDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Runs with the freshly parsed content. It records the content's reset flag, hides the view
     * when that flag is set or else restores the visibility last requested through setVisibility,
     * then schedules a redraw.
     */
    private final CCRender mRender = new CCRender(new CCRender.Callback() {
        @Override
        public void onContentChanged(CCContent content) {
            mReset = content.reset;
            int visibility = content.reset ? GONE : mRequestedVisibility;
            superSetVisibility(visibility);
            invalidate();
        }
    });
    /**
     * Field initializers run before the constructor body, so initialize already sees this
     * configurator and both paints.
     */
    private final CCConfigurator mConfigurator = new CCConfigurator(this);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    private VideoView.VideoMeasure mVideoMeasure;

    /**
     * Layout values written by onTextSizeInvalid and read by onDraw: row pitch, top margin,
     * horizontal span of the caption block, background strip height and text baseline inside a
     * strip.
     */
    private int mRowHeight;
    private int mRowTop;
    private int mColumnLeft;
    private int mColumnRight;
    private int mBackgroundHeight;
    private int mTextBaseline;


    /**
     * Visibility and layer settings requested by callers, kept apart from the values this view
     * forces so they can be restored; mBlock marks layer changes made internally.
     */
    private int mRequestedVisibility;
    private int mRequestedLayerType;
    private boolean mBlock;
    private Paint mRequestedLayerPaint;

    private boolean mReset;


    /**
     * Captures the caller-facing layer type and visibility before any edge style can change them,
     * then applies the default configuration. Width and height are still zero at this point, so
     * onSizeChanged recomputes the geometry later.
     */
    private void initialize(Context context) {
        mRequestedLayerType = CommonCompat.getLayerType(this);
        mRequestedVisibility = getVisibility();
        onConfigurationChanged(mConfigurator);
    }


    /**
     * @hide
     */
    void setVideoMeasure(VideoView.VideoMeasure videoMeasure) {
        mVideoMeasure = videoMeasure;
    }


    /**
     * Gets the configurator to configure.
     *
     * @return configurator
     */
    CCConfigurator getConfiguration() {
        return mConfigurator;
    }


    /**
     * Handles the configuration to its renderer.
     *
     * @param configurator Configurator.
     */
    void onConfigurationChanged(CCConfigurator configurator) {
        // Colors and typeface are copied into the paints first. Edge and size handling then read
        // the same configurator, with text size derived from the view's current width and height.
        mTextPaint.setColor(configurator.textColor);
        mTextPaint.setTypeface(configurator.textTypeface);
        mBackgroundPaint.setColor(configurator.backgroundColor);
        onTextEdgeInvalid(configurator);
        onTextSizeInvalid(configurator, getWidth(), getHeight());
    }

    private void onTextEdgeInvalid(CCConfigurator configurator) {
        final Paint p = mTextPaint;

        // Shadow and mask filter are chosen independently. Edge values other than drop shadow and
        // outline clear the shadow; values other than depressed and raised clear the mask filter
        // and restore the caller's layer type.
        switch (configurator.textEdge) {
            case CCConfigurator.TEXT_EDGE_DROP_SHADOW:
                ShadowLayer.set(p, DROP_SHADOW);
                break;
            case CCConfigurator.TEXT_EDGE_OUTLINE:
                ShadowLayer.set(p, OUTLINE_SHADOW);
                break;
            default:
                ShadowLayer.set(p, null);
        }

        switch (configurator.textEdge) {
            case CCConfigurator.TEXT_EDGE_DEPRESSED:
                // Emboss filters are drawn with the view on a software layer;
                // setHardwareAccelerated does nothing when the layer already matches.
                setHardwareAccelerated(false);
                p.setMaskFilter(DEPRESSED_FILTER);
                break;
            case CCConfigurator.TEXT_EDGE_RAISED:
                setHardwareAccelerated(false);
                p.setMaskFilter(RAISED_FILTER);
                break;
            default:
                setHardwareAccelerated(true);
                p.setMaskFilter(null);
        }
        invalidate();
    }

    /**
     * Derives text size, row height and caption block position from the view size. Example at
     * 640x480 with ratio 0.7 and background ratio 1.25: rHeight is 480/16 = 30. View mode gives
     * 640*0.7/32 = 14 and stops. View-limit mode starts at min(14, 30/1.25 = 24) = 14 and may
     * shrink. Cell mode starts at 24, shrinks until it fits, then scales by 0.7 to 16.
     */
    private void onTextSizeInvalid(CCConfigurator configurator, int width, int height) {
        final Paint p = mTextPaint;
        // Cell mode sizes text from the row height. Both cell and view-limit modes shrink the text
        // until the sample line fits the width and its background fits in a row.
        boolean adaptColumn = configurator.textSizeMode == CCConfigurator.TEXT_SIZE_MODE_CELL;
        boolean cropText = configurator.textSizeMode != CCConfigurator.TEXT_SIZE_MODE_VIEW;
        float ratioC = configurator.textRatio;
        float ratioR = configurator.backgroundRatio;
        int rHeight;
        int cWidth;
        int bgHeight;

        int textSize = 0;
        boolean ifAgain = true;

        rHeight = computeRowHeight(height);
        if (adaptColumn) {
            //Requests text height from row height.
            textSize = (int) (rHeight / ratioR);
        } else {
            textSize = (int) (width * ratioC / MAX_COLUMN);
            if (cropText) {
                //Scaling text size means scale row height.
                textSize = (int) Math.min(textSize, rHeight / ratioR);
            }
        }

        // Each pass applies textSize and remeasures. ifAgain turns false only after the cell-mode
        // ratio scaling, so the loop runs once more to measure at the scaled size and then exits
        // without further shrinking.
        while (true) {
            p.setTextSize(textSize);

            //Requests text width from column width.
            bgHeight = computeBackgroundHeight(computeTextHeight(p), ratioR);
            cWidth = computeMaxTextsWidth(p);

            if (!ifAgain) {
                break;
            }

            // Shrinks one unit per pass. The textSize > 0 guard stops at zero, so the loop still
            // ends when the view is too small for any text.
            if (cropText && textSize > 0) {
                //Scaling the text width and height.
                if (cWidth > width || bgHeight > rHeight) {
                    --textSize;
                    continue;
                }
            }

            if (!adaptColumn) {
                break;
            }

            //Scaling text size means scale column width.
            int scaleTextSize = (int) (textSize * Math.min(ratioC, 1));
            if (scaleTextSize == textSize) {
                break;
            }
            ifAgain = false;
            textSize = scaleTextSize;
        }

        // All layout results are stored together after the loop, followed by a single redraw
        // request.
        int rTop = computeRowTop(rHeight);
        int cLeft = computeColumnLeft(width, cWidth);
        int cRight = computeColumnRight(width, cLeft);
        int baseline = computeTextBaseline(bgHeight, p);

        mRowTop = rTop;
        mRowHeight = rHeight;
        mColumnLeft = cLeft;
        mColumnRight = cRight;
        mTextBaseline = baseline;
        mBackgroundHeight = bgHeight;
        invalidate();
    }

    /**
     * Centers the measured line: for a view width of 640 and a line width of 600, the left edge is
     * 20 and computeColumnRight gives 620.
     */
    private static int computeColumnLeft(int viewWidth, int requestedWidth) {
        return (viewWidth - requestedWidth) / 2;
    }

    private static int computeColumnRight(int viewWidth, int columnLeft) {
        return viewWidth - columnLeft;
    }

    /**
     * Centers the glyph box inside a background strip. Font top is negative, so with height 20,
     * top -15 and bottom 4 the baseline is round((20 - 4 + 15) / 2) = 16.
     */
    private static int computeTextBaseline(int requestedHeight, Paint p) {
        final Paint.FontMetrics fm = p.getFontMetrics();
        return Math.round((requestedHeight - fm.bottom - fm.top) / 2f);
    }

    /**
     * Height of the bounding box of the sample characters at the paint's current text size.
     */
    private static int computeTextHeight(Paint p) {
        p.getTextBounds(CHARS_32, 0, 32, TEMP_RECT);
        return TEMP_RECT.height();
    }

    private static int computeMaxTextsWidth(Paint p) {
        // Adding 0.9 before truncation rounds most fractional widths up, so 599.2 becomes 600.
        return (int) (p.measureText(CHARS_32) + 0.9f);
    }

    /**
     * The background strip is the glyph height scaled by backgroundRatio, e.g. 16 * 1.25 = 20
     * pixels.
     */
    private static int computeBackgroundHeight(int textHeight, float backgroundRatio) {
        return (int) (textHeight * backgroundRatio);
    }

    /**
     * Half of the border row sits above the first caption row: 30 / 2 = 15 for a 30-pixel row.
     */
    private static int computeRowTop(int rowHeight) {
        return (int) (rowHeight * BORDER_ROWS / 2.0f);
    }

    /**
     * Splits the view height among the 15 rows plus the border row: 480 / 16 = 30.
     */
    private static int computeRowHeight(int viewHeight) {
        return (int) (viewHeight / (MAX_ROW + 1.0f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onTextSizeInvalid(mConfigurator, w, h);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final VideoView.VideoMeasure videoMeasure = mVideoMeasure;
        // When the video measure reports aspect ratio mode 0, this view takes the video's measured
        // size, so the caption geometry follows the video area.
        if (videoMeasure != null && videoMeasure.getAspectRatioMode() == 0) {
            videoMeasure.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(videoMeasure.getMeasuredWidth(), videoMeasure.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Moves the canvas down by row steps of the given height; row 0 skips the call.
     */
    private static void translateRow(Canvas canvas, int row, int rowHeight) {
        if (row == 0) {
            return;
        }
        canvas.translate(0, row * rowHeight);
    }

    /**
     * Translations accumulate. The canvas first moves to the caption block origin and then down to
     * the first row. Each later line moves by its row distance times the background height, not
     * the row height, so lines stack strip by strip.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        final Rect tempRect = TEMP_RECT;
        final CCContent content = mRender.getContent();
        int row = 0;

        final int rowHeight = mRowHeight;
        final int backgroundHeight = mBackgroundHeight;
        canvas.translate(mColumnLeft, mRowTop);

        boolean ifMove = false;
        // In roll-up mode the anchor row is the roll-up line's row while ruTimes is below 16, and
        // otherwise the first static line's row. Since ifMove is then set, the static loop starts
        // from that row without another row-height jump.
        if (mConfigurator.rollup) {
            int mvRow = 0;
            if (content.isRollup && content.ruTimes < 16) {
                mvRow = content.ruLine.row;
                ifMove = true;
            } else if (!content.ccLines.isEmpty()) {
                mvRow = content.ccLines.peek().row;
                ifMove = true;
            }

            translateRow(canvas, mvRow, rowHeight);
            row = mvRow;


            // Clips drawing to keepLines strips below the anchor, so lines pushed past that window
            // are hidden.
            if (content.keepLines > 0) {
                tempRect.set(0, 0, mColumnRight, content.keepLines * backgroundHeight);
                canvas.clipRect(tempRect);
            }

            // While ruTimes is below 10, the roll-up line is lifted by ruTimes tenths of a strip:
            // 4 with a 20-pixel strip lifts it 8 pixels. The following lines then start one strip
            // lower.
            if (content.isRollup && content.ruTimes < 10) {
                canvas.translate(0, -(content.ruTimes * backgroundHeight) / 10.0f);
                drawRow(canvas, tempRect, content.ruLine.text, backgroundHeight);
                translateRow(canvas, 1, backgroundHeight);
            }
        }
        // Outside roll-up, the first line jumps to its row using the row height, and translateRow
        // with toRow - row then adds zero. Example: rows 12 and 13 move 12 * rowHeight, then one
        // backgroundHeight.
        for (final CCText text : content.ccLines) {
            int toRow = text.row;
            if (!ifMove) {
                translateRow(canvas, toRow, rowHeight);
                row = toRow;
                ifMove = true;
            }

            translateRow(canvas, toRow - row, backgroundHeight);
            drawRow(canvas, tempRect, text.text, backgroundHeight);
            row = toRow;
        }
    }

    /**
     * The background is only as wide as this line's measured text. It is painted before the text
     * so the glyphs sit on top.
     */
    private void drawRow(Canvas canvas, Rect t, String text, int backgroundHeight) {
        t.set(0, 0, (int) mTextPaint.measureText(text), backgroundHeight);
        canvas.drawRect(t, mBackgroundPaint);
        canvas.drawText(text, 0, mTextBaseline, mTextPaint);
    }

    /**
     * Switches to a software layer, or back to the layer type callers asked for. mBlock is raised
     * around the change so the setLayerType override does not record it as a caller request, and
     * finally clears it even if the call throws.
     */
    private void setHardwareAccelerated(boolean ifHardware) {
        int type = ifHardware ? mRequestedLayerType : LAYER_TYPE_SOFTWARE;
        if (type == CommonCompat.getLayerType(this)) {
            return;
        }
        mBlock = true;
        try {
            CommonCompat.setLayerType(this, type, mRequestedLayerPaint);
        } finally {
            mBlock = false;
        }
    }


    @TargetApi(11)
    @Override
    public void setLayerType(int layerType, Paint paint) {
        // Only outside calls update the requested values that setHardwareAccelerated restores.
        if (!mBlock) {
            mRequestedLayerType = layerType;
            mRequestedLayerPaint = paint;
        }
        super.setLayerType(layerType, paint);
    }


    @Override
    public void setVisibility(int visibility) {
        // The requested value is always stored, but the view stays GONE while the content is
        // flagged reset. The content callback applies the stored value on the next change.
        mRequestedVisibility = visibility;
        superSetVisibility(mReset ? GONE : visibility);
    }

    /**
     * Lets the callback change the real visibility without overwriting mRequestedVisibility.
     */
    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Gets the render.
     *
     * @return Render.
     */
    ClosedCaptionRender getRender() {
        return mRender;
    }


    /**
     * Holds the caption style. Setters only store values; nothing reaches the drawer until commit
     * applies every field at once. With the public no-argument constructor there is no drawer, so
     * commit does nothing.
     */
    public final static class CCConfigurator {
        public final static int TEXT_SIZE_MODE_VIEW = 0;
        public final static int TEXT_SIZE_MODE_VIEW_LIMIT = 1;
        public final static int TEXT_SIZE_MODE_CELL = 2;

        public final static int TEXT_EDGE_NORMAL = 0;
        public final static int TEXT_EDGE_DROP_SHADOW = 1;
        public final static int TEXT_EDGE_OUTLINE = 2;
        public final static int TEXT_EDGE_DEPRESSED = 3;
        public final static int TEXT_EDGE_RAISED = 4;


        public final static float TEXT_RATIO_EXTRA_LARGE = 0.9f;
        public final static float TEXT_RATIO_LARGE = 0.7f;
        public final static float TEXT_RATIO_MEDIUM = 0.5f;
        public final static float TEXT_RATIO_SMALL = 0.3f;
        public final static float TEXT_RATIO_ORIGINAL = 1.0f;

        private final VideoClosedCaptionDrawer mRender;

        public CCConfigurator() {
            this(null);
        }

        CCConfigurator(VideoClosedCaptionDrawer render) {
            mRender = render;
        }


        /**
         * Requests to set configuration to its render.
         */
        public void commit() {
            if (mRender != null) {
                mRender.onConfigurationChanged(this);
            }
        }

        /**
         * Sets the background color.
         *
         * @param color background color.
         */
        public CCConfigurator setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * Sets difference between the background and the text. It should be {@code >1}.
         *
         * @param ratio
         */
        public CCConfigurator setBackgroundRatio(float ratio) {
            // The ratio must exceed 1 so the background strip is taller than the glyphs; 1 itself
            // is rejected.
            if (ratio <= 1) {
                throw new IllegalArgumentException("Ratio -> [1, no limit).");
            }
            backgroundRatio = ratio;
            return this;
        }

        /**
         * Sets displays mode.
         *
         * @param rollup true - will use roll up; false - will keep on screen.
         */
        public CCConfigurator setRollup(boolean rollup) {
            this.rollup = rollup;
            return this;
        }

        /**
         * Sets the text color.
         *
         * @param color text color.
         */
        public CCConfigurator setTextColor(int color) {
            textColor = color;
            return this;
        }

        /**
         * Sets the text edge.
         *
         * @param edge one of them,
         *             <ul>
         *             <li>{@link #TEXT_EDGE_NORMAL} - Normal.</li>
         *             <li>{@link #TEXT_EDGE_DROP_SHADOW} - Drop shadow, default color, and unspecified offset/radius</li>
         *             <li>{@link #TEXT_EDGE_OUTLINE} - Outline it, default color, and unspecified offset/radius.</li>
         *             <li>{@link #TEXT_EDGE_DEPRESSED} - Depressed</li>
         *             <li>{@link #TEXT_EDGE_RAISED} - Raised</li>
         *             </ul>
         */
        public CCConfigurator setTextEdge(int edge) {
            textEdge = edge;
            return this;
        }

        /**
         * Sets the text ratio. The ratio value should not be a negative.
         *
         * @param ratio text ratio
         */
        public CCConfigurator setTextRatio(float ratio) {
            // Zero is rejected along with negatives, since a zero ratio would produce a zero text
            // size in the width-driven modes.
            if (ratio <= 0) {
                throw new IllegalArgumentException("Ratio cannot be negative.");
            }
            textRatio = ratio;
            return this;
        }

        /**
         * Sets size mode for subtitle to use view's info only.<br/>
         * Note: it must be non-negative.
         * <ul>
         * <li>{@link #TEXT_SIZE_MODE_VIEW} - Text size is view-dependent, non-linear scaling may occur.</li>
         * <li>{@link #TEXT_SIZE_MODE_VIEW_LIMIT} - Text size is view-dependent, the text may be cropped.</li>
         * <li>{@link #TEXT_SIZE_MODE_CELL} - Text size is cell-dependent, non-linear scaling may occur.</li>
         * </ul>
         *
         * @param mode text size mode
         */
        public CCConfigurator setTextSizeMode(int mode) {
            textSizeMode = mode;
            return this;
        }

        /**
         * Sets text typeface.
         *
         * @param typeface text typeface.
         */
        public CCConfigurator setTextTypeface(Typeface typeface) {
            // Null is rejected because the value is passed straight to Paint.setTypeface on
            // commit.
            if (typeface == null) {
                throw new IllegalArgumentException("Typeface cannot be null.");
            }
            textTypeface = typeface;
            return this;
        }

        /**
         * Package-private so onConfigurationChanged can read them directly. The defaults give
         * white text on black, view size mode, the large ratio and no roll-up.
         */
        int textEdge = TEXT_EDGE_NORMAL;
        int textColor = Color.WHITE;
        int textSizeMode = TEXT_SIZE_MODE_VIEW;
        float textRatio = TEXT_RATIO_LARGE;
        Typeface textTypeface = Typeface.DEFAULT;

        float backgroundRatio = 1.25f;
        int backgroundColor = Color.BLACK;
        boolean rollup;
    }

    /**
     * Queues timed caption samples and renders the latest one that is due whenever the playback
     * position is updated.
     */
    public static final class CCRender implements ClosedCaptionRender {
        public interface Callback {
            void onContentChanged(CCContent content);
        }

        private final CCContent mContent = CCContent.obtain();
        /**
         * Every access to this queue is made inside synchronized (mSamples).
         */
        private final Queue<CCSample> mSamples = new LinkedList<>();
        private final Callback mCallback;

        public CCRender(Callback callback) {
            mCallback = callback;
        }

        /**
         * Parses into the single reused content object and notifies the callback on the calling
         * thread.
         */
        private void render(String content) {
            final CCContent ccContent = mContent;
            ccContent.parse(content);

            if (mCallback != null) {
                mCallback.onContentChanged(ccContent);
            }
        }


        /**
         * Gets the {@link CCContent} being rendered.
         *
         * @return Content.
         */
        public CCContent getContent() {
            return mContent;
        }

        @Override
        public void postSample(long dts, String sample) {
            synchronized (mSamples) {
                mSamples.add(CCSample.obtain(dts, sample));
            }
        }

        @Override
        public void reset() {
            synchronized (mSamples) {
                mSamples.clear();
            }
            // render(null) clears the content, so the captions disappear on the next redraw.
            render(null);
        }

        @Override
        public void updatePosition(long position) {
            CCSample sample = null;

            // Drops every due sample and keeps only the last. With samples at 100, 200 and 300 and
            // position 250, 100 is skipped, 200 is rendered and 300 waits.
            synchronized (mSamples) {
                while (true) {
                    final CCSample next = mSamples.peek();
                    if (next != null && next.dts <= position) {
                        sample = mSamples.poll();
                        continue;
                    }

                    break;
                }
            }

            // Rendering happens after the lock is released; if nothing is due, the current content
            // is left as is.
            if (sample != null) {
                render(sample.ccTexts);
            }
        }

        private static final class CCSample {
            long dts;
            String ccTexts;

            static CCSample obtain(long dts, String ccTexts) {
                return new CCSample().set(dts, ccTexts);
            }

            private CCSample set(long dts, String ccTexts) {
                this.dts = dts;
                this.ccTexts = ccTexts;
                return this;
            }
        }
    }

    /**
     * Parsed caption state for one sample: an optional roll-up line with its step counter, a list
     * of static lines, the visible line count and a reset flag.
     */
    public static final class CCContent {
        public boolean isRollup;
        public int ruTimes;
        public CCText ruLine;
        public int keepLines;
        public final LinkedList<CCText> ccLines = new LinkedList<>();
        public boolean reset;

        private CCContent() {
        }

        static CCContent obtain() {
            return new CCContent().reset();
        }

        CCContent reset() {
            reset = false;
            isRollup = false;
            // -1 marks fields not yet read from a sample; parse checks these values to reject
            // incomplete input.
            ruTimes = -1;
            ruLine = null;
            keepLines = -1;
            ccLines.clear();
            return this;
        }

        /**
         * Each line has the form type,keepLines,ruTimes,row,col|text. Type * sets the roll-up line
         * and . adds a static line; other types are ignored. Example: *,3,5,14,0|HELLO gives
         * keepLines 3, ruTimes 5 and a roll-up line at row 14.
         */
        public void parse(String str) {
            this.reset();

            if (str == null || str.length() == 0) {
                return;
            }


            int row, col;
            boolean paddingEdge = false;
            String[] lines = str.split("\n");
            for (int i = 0; i < lines.length; ++i) {
                // Trimming also strips spaces at both ends of the caption text itself.
                final String line = lines[i].trim();
                if (line.length() <= 0) {
                    continue;
                }

                int pt = line.indexOf("|");
                // Lines without a separator, or with one at the very start, carry no info part and
                // are skipped.
                if (pt <= 0) {
                    continue;
                }

                final String info = line.substring(0, pt);
                final String[] infoParts = info.split(",");
                if (infoParts.length < 5) {
                    continue;
                }

                // Each accepted line overwrites keepLines, so the last accepted line wins.
                keepLines = Util.String2int(infoParts[1]);
                row = Util.String2int(infoParts[3]);
                col = Util.String2int(infoParts[4]);
                // A row or column of -1 aborts the whole sample, and the check below clears
                // everything parsed so far.
                if (row == -1 || col == -1) {
                    paddingEdge = true;
                    break;
                }

                final String textLine = line.substring(pt + 1);
                if (infoParts[0].equalsIgnoreCase("*")) {
                    isRollup = true;
                    ruTimes = Util.String2int(infoParts[2]);
                    ruLine = CCText.obtain(row, col, textLine);
                } else if (infoParts[0].equalsIgnoreCase(".")) {
                    ccLines.add(CCText.obtain(row, col, textLine));
                }
            }

            // Content is also cleared when no accepted line set keepLines, or when a roll-up line
            // had a step count of -1.
            if (paddingEdge || (keepLines == -1 || (isRollup && ruTimes == -1))) {
                this.reset();
            }
        }
    }

    /**
     * One caption line with its grid row and column.
     */
    public static final class CCText {
        public String text;
        public int row;
        public int col;

        private CCText() {
        }

        static CCText obtain(int row, int col, String text) {
            return new CCText().set(row, col, text);
        }

        private CCText set(int row, int col, String text) {
            this.row = row;
            this.col = col;
            this.text = text;
            return this;
        }
    }


    /**
     * Shadow settings that can be applied to either a Paint or a TextView.
     */
    public static final class ShadowLayer {
        public int color;
        public float radius;
        public float dx;
        public float dy;

        public ShadowLayer() {
        }

        public ShadowLayer(float radius, float dx, float dy, int color) {
            this.color = color;
            this.dx = dx;
            this.dy = dy;
            this.radius = radius;
        }

        /**
         * A null shadow clears the paint's shadow layer.
         */
        public static void set(Paint paint, ShadowLayer shadow) {
            if (shadow != null) {
                paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            } else {
                paint.clearShadowLayer();
            }
        }

        public static void set(TextView view, ShadowLayer shadow) {
            if (shadow != null) {
                view.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            } else {
                // A zero radius with transparent color removes the TextView's shadow.
                view.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            }
        }
    }

}
