/*
 * Holds one thumbnail cue: start and end time, its text, and a preview path and x, y, width,
 * height parsed from that text when it is constructed. The text has the form path#key=x,y,w,h, so
 * "a.jpg#k=0,90,160,90" yields path "a.jpg", x 0, y 90, width 160 and height 90. Missing or
 * malformed geometry becomes DIMEN_UNSET. The Builder collects the times and text.
 */
package com.garlavo.media.control.impl.webvtt;

import android.graphics.Bitmap;
import android.text.TextUtils;

public class WebvttThumbnailCue {
    public final long startTime;

    public final long endTime;

    public final String text;

    public final String path;

    /**
     * The only mutable field; the constructor never sets it.
     */
    public Bitmap bitmap;

    /**
     * Value for unset offset of thumbnail position.
     */
    public static final int DIMEN_UNSET = Integer.MIN_VALUE;

    /**
     * Shared result for unparsable geometry; the constructor copies its elements into the final
     * fields.
     */
    public static final int[] XYWH_UNSET = {DIMEN_UNSET, DIMEN_UNSET, DIMEN_UNSET, DIMEN_UNSET};

    public final int x;

    public final int y;

    public final int width;

    public final int height;

    public WebvttThumbnailCue(long startTime, long endTime, String text) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
        this.path = parsePreviewPath(text);
        int[] array = parsePositionAndSize(text);
        x = array[0];
        y = array[1];
        width = array[2];
        height = array[3];
    }

    private static int[] parsePositionAndSize(String sourceText) {
        String text = sourceText;
        int index = text.indexOf("#");
        // A '#' at position 0 or at the very end is ignored, so all four values stay unset.
        if (index > 0 && index < text.length() - 1) {
            String string = text.substring(index + 1);
            // Limit 2 keeps any further '=' inside the value part.
            String[] array = string.split("=", 2);
            string = array.length > 1 ? array[1] : null;
            if (!TextUtils.isEmpty(string)) {
                // Limit 4 leaves extra commas in the last field, e.g. "1,2,3,4,5" gives "4,5",
                // which parses to DIMEN_UNSET for height.
                String[] sizeArray = string.split(",", 4);
                if (sizeArray.length < 4) {
                    return XYWH_UNSET;
                }
                return new int[]{
                        stringToInt(sizeArray[0]),
                        stringToInt(sizeArray[1]),
                        stringToInt(sizeArray[2]),
                        stringToInt(sizeArray[3])};
            }
        }
        return XYWH_UNSET;
    }

    private static String parsePreviewPath(String sourceText) {
        String text = sourceText;
        int index = text.indexOf("#");
        // Consistent with the geometry parse: a leading '#' keeps the whole text as the path.
        if (index > 0) {
            return text.substring(0, index);
        } else {
            return text;
        }
    }

    private static int stringToInt(String stringDecimalValue) {
        try {
            return Integer.parseInt(stringDecimalValue);
        } catch (NumberFormatException e) {
            // Affects only this field; e.g. " 10" with a space fails and becomes unset while the
            // others still parse.
            return DIMEN_UNSET;
        }
    }

    /**
     * Builder for {@link com.garlavo.media.control.impl.webvtt.WebvttThumbnailCue}.
     */
    public static final class Builder {

        private long startTime;

        private long endTime;

        private String text;

        public Builder() {
            reset();
        }

        /**
         * Does not reset the builder, so callers reset it before the next cue.
         */
        public WebvttThumbnailCue build() {
            return new WebvttThumbnailCue(startTime, endTime, text);
        }

        public void reset() {
            startTime = 0;
            endTime = 0;
            text = null;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
