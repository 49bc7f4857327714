/*
 * Holds the cues of one WebVTT thumbnail track, downloads the sprite images the cues point to,
 * crops each cue's region into its own bitmap, and then answers which cue covers a given time.
 */
package com.garlavo.media.control.impl.webvtt;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class WebvttThumbnails {
    public final String vttUrl;

    private final List<WebvttThumbnailCue> cues;
    private final String imageServer;
    WebvttThumbnails(final String vttUrl, final List<WebvttThumbnailCue> cues, final String imageServer) {
        this.vttUrl = vttUrl;
        this.cues = cues;
        this.imageServer = imageServer;
    }

    /**
     * Crops the cue's x, y, width and height rectangle out of the sprite; a missing sprite leaves
     * the cue bitmap null.
     */
    private Bitmap createBitmap(final Bitmap image, final WebvttThumbnailCue cue) {
        if (image == null) {
            return null;
        }
        return Bitmap.createBitmap(image, cue.x, cue.y, cue.width, cue.height);
    }

    public void prepareThumbnails() {
        // Each distinct sprite path is downloaded once per call; a failed download is not stored,
        // so the next cue with that path tries again.
        final HashMap<String, Bitmap> images = new HashMap<>(4);
        for (final WebvttThumbnailCue cue : cues) {
            final String path = cue.path;
            if (!images.containsKey(path)) {
                try {
                    final Bitmap image = HttpUtil.requestBitmap(imageServer + path);
                    if (image != null) {
                        images.put(path, image);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cue.bitmap = createBitmap(images.get(path), cue);
        }
        // Drops the map's references to the full sprites once every cue has been cropped.
        images.clear();
    }

    public WebvttThumbnailCue provideThumbnail(final long startTime) {
        if (cues == null || startTime < 0) {
            return null;
        }

        WebvttThumbnailCue target = null;
        // Linear scan with inclusive bounds where the first match wins, so with cues 0–5000 and
        // 5000–10000 a time of 5000 picks the first.
        for (final WebvttThumbnailCue cur : cues) {
            if (startTime >= cur.startTime && startTime <= cur.endTime) {
                target = cur;
                break;
            }
        }

        if (target != null) {
            return target;
        }
        return null;
    }
}
