package com.garlavo.media.control;

import android.graphics.Typeface;

import com.garlavo.media.core.SubtitleRenderView;

/**
 * Forwards each setting to a closed-caption configurator and a subtitle configurator. Either one
 * may be null, and calls meant for a null one are skipped. Nothing is applied until commit() is
 * called.
 */
public class SubtitleCCConfigurator {

    private final VideoClosedCaptionDrawer.CCConfigurator ccConfigurator;
    private final SubtitleRenderView.SubtitleConfigurator subtitleConfigurator;

    /**
     * These values match the constants in VideoClosedCaptionDrawer.CCConfigurator, so either set
     * can be passed to these setters.
     */
    public final static float TEXT_RATIO_EXTRA_LARGE = 0.9f;
    public final static float TEXT_RATIO_LARGE = 0.7f;
    public final static float TEXT_RATIO_MEDIUM = 0.5f;
    public final static float TEXT_RATIO_SMALL = 0.3f;
    public final static float TEXT_RATIO_ORIGINAL = 1.0f;
    public final static int TEXT_EDGE_NORMAL = 0;
    public final static int TEXT_EDGE_DROP_SHADOW = 1;
    public final static int TEXT_EDGE_OUTLINE = 2;
    public final static int TEXT_EDGE_DEPRESSED = 3;
    public final static int TEXT_EDGE_RAISED = 4;
    public final static int TEXT_SIZE_MODE_VIEW = 0;
    public final static int TEXT_SIZE_MODE_VIEW_LIMIT = 1;
    public final static int TEXT_SIZE_MODE_CELL = 2;


    public SubtitleCCConfigurator(VideoClosedCaptionDrawer.CCConfigurator ccConfigurator, SubtitleRenderView.SubtitleConfigurator subtitleConfigurator) {
        this.ccConfigurator = ccConfigurator;
        this.subtitleConfigurator = subtitleConfigurator;
    }


    /**
     * Requests to set configuration to its render.
     */
    public void commit() {
        if (ccConfigurator != null) {
            ccConfigurator.commit();
        }
        if (subtitleConfigurator != null) {
            subtitleConfigurator.commit();
        }
    }

    /**
     * Sets the background color.
     *
     * @param color background color.
     */
    public SubtitleCCConfigurator setBackgroundColor(int color) {
        if (ccConfigurator != null) {
            ccConfigurator.setBackgroundColor(color);
        }
        if (subtitleConfigurator != null) {
            subtitleConfigurator.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * Sets difference between the background and the text. It should be {@code >1}.
     *
     * @param ratio
     */
    public SubtitleCCConfigurator setBackgroundRatio(float ratio) {
        // Applies to closed captions only. The CC configurator throws IllegalArgumentException for
        // values of 1 or less. For example, 1.0 is rejected, while 1.25 (its default) is accepted.
        if (ccConfigurator != null) {
            ccConfigurator.setBackgroundRatio(ratio);
        }
        return this;
    }

    /**
     * Sets displays mode.
     *
     * @param rollup true - will use roll up; false - will keep on screen.
     */
    public SubtitleCCConfigurator setRollup(boolean rollup) {
        // Applies to closed captions only. This class sets no roll-up mode on subtitles.
        if (ccConfigurator != null) {
            ccConfigurator.setRollup(rollup);
        }
        return this;
    }

    /**
     * Sets the text color.
     *
     * @param color text color.
     */
    public SubtitleCCConfigurator setTextColor(int color) {
        if (ccConfigurator != null) {
            ccConfigurator.setTextColor(color);
        }
        if (subtitleConfigurator != null) {
            subtitleConfigurator.setTextColor(color);
        }
        return this;
    }

    /**
     * Sets the text edge.
     *
     * @param edge one of them,
     *             <ul>
     *             <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_EDGE_NORMAL} - Normal.</li>
     *             <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_EDGE_DROP_SHADOW} - Drop shadow, default color, and unspecified offset/radius</li>
     *             <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_EDGE_OUTLINE} - Outline it, default color, and unspecified offset/radius.</li>
     *             <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_EDGE_DEPRESSED} - Depressed</li>
     *             <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_EDGE_RAISED} - Raised</li>
     *             </ul>
     */
    public SubtitleCCConfigurator setTextEdge(int edge) {
        if (ccConfigurator != null) {
            ccConfigurator.setTextEdge(edge);
        }
        if (subtitleConfigurator != null) {
            subtitleConfigurator.setTextEdge(edge);
        }
        return this;
    }

    /**
     * Sets the text ratio. The ratio value should not be a negative.
     *
     * @param ratio text ratio
     */
    public SubtitleCCConfigurator setTextRatio(float ratio) {
        // Applies to closed captions only. The CC configurator rejects zero as well as negative
        // values.
        if (ccConfigurator != null) {
            ccConfigurator.setTextRatio(ratio);
        }
        return this;
    }

    /**
     * Applies to subtitles only. Closed-caption text size comes from the text ratio and size mode
     * instead.
     */
    public SubtitleCCConfigurator setTextSize(float size) {
        if (subtitleConfigurator != null) {
            subtitleConfigurator.setTextSize(size);
        }
        return this;
    }

    /**
     * Sets size mode for subtitle to use view's info only.
     * Note: it must be non-negative.
     * <ul>
     * <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_SIZE_MODE_VIEW} - Text size is view-dependent, non-linear scaling may occur.</li>
     * <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_SIZE_MODE_VIEW_LIMIT} - Text size is view-dependent, the text may be cropped.</li>
     * <li>{@link VideoClosedCaptionDrawer.CCConfigurator#TEXT_SIZE_MODE_CELL} - Text size is cell-dependent, non-linear scaling may occur.</li>
     * </ul>
     *
     * @param mode text size mode
     */
    public SubtitleCCConfigurator setTextSizeMode(int mode) {
        // Applies to closed captions only. The drawer treats any value other than 0 or 2 like
        // TEXT_SIZE_MODE_VIEW_LIMIT.
        if (ccConfigurator != null) {
            ccConfigurator.setTextSizeMode(mode);
        }
        return this;
    }

    /**
     * Sets text typeface.
     *
     * @param typeface text typeface.
     */
    public SubtitleCCConfigurator setTextTypeface(Typeface typeface) {
        // A null typeface makes the CC configurator throw, so the subtitle configurator is never
        // called in that case.
        if (ccConfigurator != null) {
            ccConfigurator.setTextTypeface(typeface);
        }
        if (subtitleConfigurator != null) {
            subtitleConfigurator.setTextTypeface(typeface);
        }
        return this;
    }
}
