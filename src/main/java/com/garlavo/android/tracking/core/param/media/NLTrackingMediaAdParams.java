package com.garlavo.android.tracking.core.param.media;

/**
 * {@link NLTrackingMediaParams} version for ad,
 * media type is "AD"
 */
public class NLTrackingMediaAdParams extends NLTrackingMediaParams {

    public NLTrackingMediaAdParams(NLTrackingMediaAdParams source) {
        super(source);
    }

    /**
     * The media type is always "AD"; the action is whatever the caller passes, such as "START"
     * below.
     */
    public NLTrackingMediaAdParams(String mediaAction) {
        super("AD");
        setMediaAction(mediaAction);
    }

    public NLTrackingMediaAdParams(
            String adUniqueId, String adName, long adPosition,
            long adStartTime, long adLength) {
        // An ad described with all its fields is treated as starting, so the action is fixed to
        // "START".
        this("START");
        setAdUniqueId(adUniqueId);
        setAdName(adName);
        setAdPosition(adPosition);
        setAdStartTime(adStartTime);
        setAdLength(adLength);
    }

    /**
     * Advertisement duration
     *
     * @param adLength
     * @return
     */
    public NLTrackingMediaAdParams setAdLength(long adLength) {
        // Numeric ad fields are stored as decimal strings, e.g. 30000 becomes "30000".
        put("adLength", String.valueOf(adLength));
        return this;
    }

    /**
     * Advertisement name
     *
     * @param adName
     * @return
     */
    public NLTrackingMediaAdParams setAdName(String adName) {
        put("adName", adName);
        return this;
    }

    /**
     * Advertisement position
     *
     * @param adPosition
     * @return
     */
    public NLTrackingMediaAdParams setAdPosition(long adPosition) {
        put("adPosition", String.valueOf(adPosition));
        return this;
    }

    /**
     * Advertisement start time
     *
     * @param adStartTime
     * @return
     */
    public NLTrackingMediaAdParams setAdStartTime(long adStartTime) {
        // Stored under the key "asStartTime"; anything reading this value must use that key.
        put("asStartTime", String.valueOf(adStartTime));
        return this;
    }

    /**
     * Advertisement unique identify
     *
     * @param adUniqueId
     * @return
     */
    public NLTrackingMediaAdParams setAdUniqueId(String adUniqueId) {
        put("adUniqueId", adUniqueId);
        return this;
    }

}
