package com.garlavo.android.tracking.core.param.media;

/**
 * {@link NLTrackingMediaParams} version for media type "PROGRAM",
 * media status defaults to "VOD"
 *
 * @see NLTrackingMediaParams
 */
public class NLTrackingMediaProgramParams extends NLTrackingMediaParams {

    private static final long serialVersionUID = 3581861770921137153L;

    /**
     * Programs default to "VOD"; only a live state of LIVE (1) switches them to "LIVE".
     */
    public NLTrackingMediaProgramParams() {
        super("PROGRAM");
        setMediaStatus("VOD");
    }

    public NLTrackingMediaProgramParams(String id, String name) {
        this();
        setId(id);
        setName(name);
    }

    /**
     * Set video begin date time
     *
     * @param beginDateTime
     * @return
     */
    public NLTrackingMediaProgramParams setBeginDate(String beginDateTime) {
        put("beginDateTime", beginDateTime);
        return this;
    }

    /**
     * Set video has high resolution
     *
     * @param highRes
     * @return
     */
    public NLTrackingMediaProgramParams setHighRes(boolean highRes) {
        // Stored as the string "true" or "false", not as a boolean.
        put("highRes", String.valueOf(highRes));
        return this;
    }

    /**
     * Set video id
     *
     * @param id
     * @return
     */
    public NLTrackingMediaProgramParams setId(String id) {
        put("id", id);
        return this;
    }

    /**
     * Set video is trailer
     *
     * @param isTrailer
     * @return
     */
    public NLTrackingMediaProgramParams setIsTrailer(String isTrailer) {
        put("isTrailer", isTrailer);
        return this;
    }

    /**
     * Set video live status, {@link NLTrackingMediaParams.STATUS#status}
     *
     * @param liveStatus
     * @return
     */
    public NLTrackingMediaProgramParams setLiveState(int liveStatus) {
        // Stored under "liveState" as an int. For example, 1 stores 1 and sets the status to
        // "LIVE". 2 (DVR) stores 2 and keeps the current status, which is "VOD" unless LIVE was
        // set earlier.
        put("liveState", liveStatus);
        if (liveStatus == STATUS.LIVE.status) {
            setMediaStatus("LIVE");
        }
        return this;
    }

    /**
     * <p>Deprecated, use
     * {@link NLTrackingMediaProgramParams#setLiveState(int liveState)} instead</p>
     *
     * @param liveStatus
     * @return
     */
    @Deprecated
    public NLTrackingMediaProgramParams setLiveStatus(int liveStatus) {
        // Kept for older callers; behaves exactly like setLiveState.
        return setLiveState(liveStatus);
    }

    /**
     * <p>Deprecated, use
     * {@link NLTrackingMediaProgramParams#setLiveState(int liveState)} instead</p>
     *
     * @param liveStatus use 'liveStatus.status' as livingStatus.
     * @return
     */
    @Deprecated
    public NLTrackingMediaProgramParams setLiveStatus(STATUS liveStatus) {
        // Passes the enum's code, so deprecated FINAL behaves like ARCHIVE (3).
        return setLiveState(liveStatus.status);
    }

    /**
     * Set video name
     *
     * @param name
     * @return
     */
    public NLTrackingMediaProgramParams setName(String name) {
        put("name", name);
        return this;
    }

    /**
     * Set video release date
     *
     * @param releaseDate
     * @return
     */
    public NLTrackingMediaProgramParams setReleaseDate(String releaseDate) {
        put("releaseDate", releaseDate);
        return this;
    }

}
