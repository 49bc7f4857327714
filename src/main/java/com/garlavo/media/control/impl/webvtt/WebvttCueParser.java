package com.garlavo.media.control.impl.webvtt;

import android.text.TextUtils;

import androidx.media3.common.util.ParsableByteArray;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses one cue per call. It reuses a single StringBuilder, so an instance serves one parse at a
 * time.
 */
final class WebvttCueParser {

    private static final char CHAR_LESS_THAN = '<';

    private static final String TAG = "WebvttCueParser";

    /**
     * Valid WEBVTT header patterns.
     */
    private static final Pattern HEADER = Pattern.compile("^\uFEFF?WEBVTT(( |\t).*)?$");

    /**
     * Matches a cue header.
     */
    public static final Pattern CUE_HEADER_PATTERN =
            Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private final StringBuilder textBuilder;

    public WebvttCueParser() {
        textBuilder = new StringBuilder();
    }

    /**
     * Parses a Webvtt cue.
     * <p>
     * {@code webvttData} should contain the next WEBVTT cue.
     *
     * @param webvttData The next {@link ParsableByteArray} to parse.
     * @param builder    Parsed cue info will be added to this object.
     */
    private static boolean parseCue(
            String id,
            Matcher cueHeaderMatcher,
            ParsableByteArray webvttData,
            WebvttThumbnailCue.Builder builder,
            StringBuilder textBuilder,
            long timeOffsetUs) {
        // Parse the cue timing.
        try {
            // Both times are shifted by timeOffsetUs, in microseconds.
            builder.setStartTime(parseTimestampUs(cueHeaderMatcher.group(1)) + timeOffsetUs)
                    .setEndTime(parseTimestampUs(cueHeaderMatcher.group(2)) + timeOffsetUs);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Skipping cue with bad header: " + cueHeaderMatcher.group());
            return false;
        }

        // The builder is cleared because it is shared across cues.
        textBuilder.setLength(0);
        String line;
        // Cue text ends at the first empty line or at the end of the data. Lines are trimmed and
        // joined with "\n".
        while (!TextUtils.isEmpty(line = webvttData.readLine())) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append(line.trim());
        }

        parseCueText(id, textBuilder.toString(), builder);
        return true;
    }

    /* package */
    static void parseCueText(String id, String markup, WebvttThumbnailCue.Builder builder) {
        builder.setText(markup);
    }

    /**
     * For example, "01:02.500" gives (1*60+2) = 62 s, then (62*1000+500)*1000 = 62,500,000 µs. An
     * extra colon segment adds hours.
     */
    private static long parseTimestampUs(String timestamp) throws NumberFormatException {
        String[] parts = timestamp.split("\\.", 2);
        String[] subparts = parts[0].split(":");
        long value = 0;
        for (String subpart : subparts) {
            value = value * 60 + Long.parseLong(subpart);
        }
        value = (value * 1000 + Long.parseLong(parts[1])) * 1000;
        return value;
    }

    /* package */
    static void validateWebvttHeaderLine(ParsableByteArray styleInput) throws RuntimeException {
        String line = styleInput.readLine();
        // A null line (no data) and a non-matching line both throw.
        if (line == null || !HEADER.matcher(line).matches()) {
            throw new RuntimeException("Expected WEBVTT. Got " + line);
        }
    }

    /**
     * Returns true only when a timing line matched and both timestamps parsed. The builder then
     * holds the start, end and text.
     */
    public boolean parseCue(ParsableByteArray webvttData, WebvttThumbnailCue.Builder builder, long timeOffsetUs) {
        // Parse optional cue identifier and cue header.
        String currentLine = webvttData.readLine();
        Matcher cueHeaderMatcher = WebvttCueParser.CUE_HEADER_PATTERN.matcher(currentLine);
        if (cueHeaderMatcher.matches()) {
            return parseCue(null, cueHeaderMatcher, webvttData, builder, textBuilder, timeOffsetUs);
        } else {
            // Cue identifier. The identifier is not used, but it must still be read.
            String cueHeader = webvttData.readLine();
            if (cueHeader == null) {
                return false;
            }
            cueHeaderMatcher = WebvttCueParser.CUE_HEADER_PATTERN.matcher(cueHeader);
            if (cueHeaderMatcher.matches()) {
                return parseCue(currentLine.trim(), cueHeaderMatcher, webvttData, builder, textBuilder, timeOffsetUs);
            }
        }
        // Neither a timing line nor an identifier followed by a timing line was found.
        return false;
    }
}
