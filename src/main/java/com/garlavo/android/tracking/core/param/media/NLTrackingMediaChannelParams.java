package com.garlavo.android.tracking.core.param.media;

import com.garlavo.android.tracking.core.bean.EpgInfo;

/**
 * {@link NLTrackingMediaParams} version for media type "CHANNEL",
 * media status defaults to "LIVE"
 */
public class NLTrackingMediaChannelParams extends NLTrackingMediaParams {

    private static final long serialVersionUID = 2950114985920955829L;

    /**
     * A channel starts as "LIVE"; setting a DVR duration or start time later switches it to "VOD".
     */
    public NLTrackingMediaChannelParams() {
        super("CHANNEL");
        setMediaStatus("LIVE");
    }

    /**
     * Runs the no-arg constructor first, so the "CHANNEL" type and "LIVE" status are in place
     * before id and name are set.
     */
    public NLTrackingMediaChannelParams(String id, String name) {
        this();
        setId(id);
        setName(name);
    }

    /**
     * Channel DVR duration.
     * Setting it changes the media status to "VOD"
     *
     * @param dvrDuration
     * @return
     */
    public NLTrackingMediaChannelParams setDvrDuration(String dvrDuration) {
        // Any DVR value, even null, marks the stream as "VOD"; only a direct setMediaStatus call
        // sets it back to "LIVE".
        put("dvrDuration", dvrDuration);
        setMediaStatus("VOD");
        return this;
    }

    public NLTrackingMediaChannelParams setDvrStartTime(String dvrStartTime) {
        put("dvrStartTime", dvrStartTime);
        setMediaStatus("VOD");
        return this;
    }

    /**
     * Set epg info
     *
     * @param epgInfo
     * @return
     */
    public NLTrackingMediaChannelParams setEpgInfo(EpgInfo epgInfo) {
        // Stored with putObject, not put, under the key "epgList", although it takes a single
        // EpgInfo.
        putObject("epgList", epgInfo);
        return this;
    }

    /**
     * Channel current epg name
     *
     * @param epgName
     * @return
     */
    public NLTrackingMediaChannelParams setEpgName(String epgName) {
        put("epgName", epgName);
        return this;
    }

    /**
     * Set channel epg show time
     *
     * @param epgShowTime
     * @return
     */
    public NLTrackingMediaChannelParams setEpgShowTime(String epgShowTime) {
        putObject("epgShowTime", epgShowTime);
        return this;
    }

    /**
     * Channel id
     *
     * @param id
     * @return
     */
    public NLTrackingMediaChannelParams setId(String id) {
        put("id", id);
        return this;
    }

    /**
     * Channel name
     *
     * @param name
     * @return
     */
    public NLTrackingMediaChannelParams setName(String name) {
        put("name", name);
        return this;
    }

}
