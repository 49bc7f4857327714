package com.garlavo.android.tracking.core.param.media;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for media tracking params
 */
@Instrumented
public class NLTrackingMediaParams extends NLTrackingBasicParams {

    private static final long serialVersionUID = 3631488350705982160L;

    /**
     * Copies every entry of the source, so the media type is only set if the source has one.
     */
    public NLTrackingMediaParams(NLTrackingMediaParams cloneParams) {
        this.putAll(cloneParams);
    }

    public NLTrackingMediaParams(String mediaType) {
        setMediaType(mediaType);
    }

    public NLTrackingMediaParams(String mediaType, String mediaStatus, String mediaAction) {
        setMediaType(mediaType);
        setMediaStatus(mediaStatus);
        setMediaAction(mediaAction);
    }

    /**
     * Set media audio channel
     *
     * @param audioChannel
     * @return
     */
    public NLTrackingMediaParams setAudioChannel(String audioChannel) {
        put("audioChannel", audioChannel);
        return this;
    }

    /**
     * Set media data source path
     *
     * @param dataSource
     * @return
     */
    public NLTrackingMediaParams setDataSource(String dataSource) {
        put("_streamURL", dataSource);
        return this;
    }

    /**
     * Set media action
     *
     * @param mediaAction
     * @return
     */
    public NLTrackingMediaParams setMediaAction(String mediaAction) {
        put("_mediaAction", mediaAction);
        return this;
    }

    /**
     * Set media status type
     *
     * @param mediaStatus
     * @return
     */
    public NLTrackingMediaParams setMediaStatus(String mediaStatus) {
        put("_mediaStatus", mediaStatus);
        return this;
    }

    /**
     * Set media type
     *
     * @param mediaType
     * @return
     */
    public NLTrackingMediaParams setMediaType(String mediaType) {
        put("_mediaType", mediaType);
        return this;
    }

    /**
     * Set media publish point
     *
     * @param publishPoint
     * @return
     */
    public NLTrackingMediaParams setPublishPoint(String publishPoint) {
        put("ppt", publishPoint);
        return this;
    }

    /**
     * Set media publish points
     *
     * @param pointsMap
     * @return
     */
    public NLTrackingMediaParams setPublishPoint(Map<String, String> pointsMap) {
        // Stays null for a null or empty map, so the publish point is then set to null rather than
        // "{}".
        JSONObject pptObj = null;
        if (pointsMap != null) {
            for (Map.Entry<String, String> entry : pointsMap.entrySet()) {
                if (pptObj == null) {
                    pptObj = new JSONObject();
                }
                // An entry that fails is logged and skipped; the remaining entries are still
                // added.
                try {
                    pptObj.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return setPublishPoint(pptObj);
    }

    /**
     * Set media publish points
     *
     * @param pptObject
     * @return
     */
    public NLTrackingMediaParams setPublishPoint(JSONObject pptObject) {
        // The JSON is kept as text under the same "ppt" key as a plain publish point, e.g. the map
        // hd -> x is stored as {"hd":"x"}.
        return setPublishPoint(pptObject != null ? JSONObjectInstrumentation.toString(pptObject) : null);
    }

    /**
     * Set video length
     *
     * @param streamLength
     * @return
     */
    public NLTrackingMediaParams setStreamLength(int streamLength) {
        // Stored as an int, unlike the ad fields, which are stored as strings.
        put("_streamLength", streamLength);
        return this;
    }

    /**
     * Has select download
     *
     * @param hasDownloaded
     * @return
     */
    public NLTrackingMediaParams setVideoDownloaded(boolean hasDownloaded) {
        put("hasDownloaded", hasDownloaded);
        return this;
    }

    /**
     * Numeric live-state codes. Deprecated FINAL and _FINAL share their codes with ARCHIVE (3) and
     * PENDING (4), so compare codes, not names. Only LIVE (1) is checked by the setters.
     */
    public enum STATUS {

        UNAVAILABLE(-1), UPCOMING(0), LIVE(1), DVR(2), @Deprecated FINAL(3), ARCHIVE(3), @Deprecated _FINAL(4), PENDING(4);

        /**
         * Package-private so that the game and program setters in this package can compare against
         * it.
         */
        int status;

        STATUS(int status) {
            this.status = status;
        }

    }

}
