package com.garlavo.media.control.impl.webvtt;

import android.text.TextUtils;

import androidx.media3.common.util.ParsableByteArray;

import java.util.ArrayList;

/**
 * Downloads a WEBVTT thumbnail track and parses it into WebvttThumbnails. The parser, buffer and
 * builder are reused, so an instance handles one decode at a time.
 */
public class WebvttThumbnailDecoder {

    /**
     * An event captured by parsing of the WEBVTT data.
     */
    private static final int EVENT_NONE = -1;
    private static final int EVENT_END_OF_FILE = 0;
    private static final int EVENT_COMMENT = 1;
    private static final int EVENT_STYLE_BLOCK = 2;
    private static final int EVENT_CUE = 3;

    private static final String COMMENT_START = "NOTE";
    private static final String STYLE_START = "STYLE";

    private final WebvttCueParser cueParser;

    private final ParsableByteArray parsableWebvttData;

    private final WebvttThumbnailCue.Builder webvttCueBuilder;

    public WebvttThumbnailDecoder() {
        cueParser = new WebvttCueParser();
        parsableWebvttData = new ParsableByteArray();
        webvttCueBuilder = new WebvttThumbnailCue.Builder();
    }

    /**
     * The download runs on the calling thread. Returns null for an empty url or for any download
     * or parse failure; the failure is only printed.
     */
    public WebvttThumbnails loadWebvtt(String domain, String url, long timeOffsetUs){
        if (TextUtils.isEmpty(url)){
            return null;
        }

        try {
            byte[] bytes = HttpUtil.execute(url);
            return decode(bytes, bytes.length, url, timeOffsetUs, domain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private WebvttThumbnails decode(byte[] bytes, int length, String path, long timeOffsetUs, String domain) {
        // Both are reset because the buffer and builder carry state over from the previous decode.
        parsableWebvttData.reset(bytes, length);
        webvttCueBuilder.reset();

        // Validate the first line of the header, and skip the remainder.
        WebvttCueParser.validateWebvttHeaderLine(parsableWebvttData);
        String line;
        // The header block ends at the first empty line or at the end of the data.
        while (!TextUtils.isEmpty(line = parsableWebvttData.readLine())) {
            // Do nothing
        }

        ArrayList<WebvttThumbnailCue> subtitles = new ArrayList<>();

        // Parse events and add corresponding cues to 'subtitles'.
        int event;
        while ((event = getNextEvent(parsableWebvttData)) != EVENT_END_OF_FILE) {
            if (event == EVENT_COMMENT || event == EVENT_STYLE_BLOCK) {
                // Style blocks are skipped the same way as comments.
                skipComment(parsableWebvttData);
            } else if (event == EVENT_CUE) {
                if (cueParser.parseCue(parsableWebvttData, webvttCueBuilder, timeOffsetUs)) {
                    subtitles.add(webvttCueBuilder.build());
                    // The builder is reset so the next cue starts with no fields carried over from
                    // this one.
                    webvttCueBuilder.reset();
                }
            }
        }
        return new WebvttThumbnails(path, subtitles, domain);
    }

    /**
     * Determines which is the next event.
     * <p>
     * <p>After this call {@code input}'s position is unchanged.
     *
     * @param input Input from which the next event is read.
     * @return The next event. {@link #EVENT_END_OF_FILE} is returned if {@code input} does not
     * contain any more events.
     */
    private static int getNextEvent(ParsableByteArray input) {
        int foundEvent = EVENT_NONE;
        int currentInputPosition = 0;
        // Every branch sets an event, so this loop body runs exactly once.
        while (foundEvent == EVENT_NONE) {
            currentInputPosition = input.getPosition();
            String line = input.readLine();
            if (line == null) {
                foundEvent = EVENT_END_OF_FILE;
            } else if (STYLE_START.equals(line)) {
                foundEvent = EVENT_STYLE_BLOCK;
            } else if (line.startsWith(COMMENT_START)) {
                foundEvent = EVENT_COMMENT;
            } else {
                // Any other line, including a blank one, is handed to the cue parser.
                foundEvent = EVENT_CUE;
            }
        }
        // Rewinds so the handler re-reads the line that identified the event.
        input.setPosition(currentInputPosition);
        return foundEvent;
    }

    /**
     * Skips to the end of the comment block.
     * <p>
     * <p>The method returns having read all lines until the next blank line.
     *
     * @param input The input from which the comment block must be read.
     */
    private static void skipComment(ParsableByteArray input) {
        String line;
        while (!TextUtils.isEmpty(line = input.readLine())) {
            // Do nothing.
        }
    }
}
