/*
 * Holds an ad-stitched stream URL with a tracking URL, which outside this package is readable only
 * through the static AdStitchingUtil helpers.
 */
package com.garlavo.media.control.assist;

public class AdStitching {
    private String url;
    String trackUrl;

    AdStitching(String url, String trackUrl) {
        this.url = url;
        this.trackUrl = trackUrl;
    }

    public String getUrl() {
        return url;
    }

    public static class AdStitchingUtil {
        /**
         * The streamData argument is stored as the tracking URL.
         */
        public static AdStitching createAdStitching(String url, String streamData) {
            return new AdStitching(url, streamData);
        }

        public static String getTrackUrl(AdStitching adStitching) {
            return adStitching.trackUrl;
        }
    }
}
