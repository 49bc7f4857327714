package com.garlavo.android.tracking.core.assist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tells when playback of a video on demand passes a milestone (such as 25, 50, 75 percent), each
 * milestone once. Seeking past milestones reports them only when over-seek milestones are on.
 */
public class VideoPCTHelper {

    private final List<Integer> milestones = new ArrayList<>();
    private final boolean overSeekMilestone;
    private int lastPct = -1;
    private long seekPosition = -1L;

    /**
     * @param milestones comma-separated percents, such as "25,50,75,95"
     */
    public VideoPCTHelper(String milestones, boolean overSeekMilestone) {
        this.overSeekMilestone = overSeekMilestone;
        if (milestones != null) {
            for (String value : milestones.split(",")) {
                try {
                    this.milestones.add(Integer.parseInt(value.trim()));
                } catch (NumberFormatException e) {
                    // not a milestone
                }
            }
            Collections.sort(this.milestones);
        }
    }

    private static int percent(long position, long length) {
        return length <= 0 ? -1 : (int) (position * 100L / length);
    }

    /**
     * @return the milestone just passed, or -1
     */
    public int update(long position, long length) {
        int pct = percent(position, length);
        if (pct < 0) {
            return -1;
        }
        int passed = -1;
        for (int milestone : milestones) {
            if (milestone > lastPct && milestone <= pct) {
                passed = milestone;
                break;
            }
        }
        if (passed != -1) {
            lastPct = passed;
        }
        return passed;
    }

    public void seek(long position) {
        seekPosition = position;
    }

    /**
     * Without over-seek milestones, the ones jumped over count as passed and are not reported.
     */
    public void seekCompleted(long length) {
        int pct = percent(seekPosition, length);
        if (!overSeekMilestone) {
            for (int milestone : milestones) {
                if (milestone <= pct && milestone > lastPct) {
                    lastPct = milestone;
                }
            }
        }
        seekPosition = -1L;
    }

    public void reset() {
        lastPct = -1;
        seekPosition = -1L;
    }
}
