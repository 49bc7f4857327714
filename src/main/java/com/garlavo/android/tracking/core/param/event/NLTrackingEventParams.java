package com.garlavo.android.tracking.core.param.event;

import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;

/**
 * Base class for tracking params
 * <br/>
 * default type is "EVENT"
 */
public class NLTrackingEventParams extends NLTrackingBasicParams {

    private static final long serialVersionUID = -9001716999060594575L;

    /**
     * Resolves to the (category, action) constructor, so the type is still "EVENT" while category
     * and action stay null.
     */
    public NLTrackingEventParams() {
        this(null, null);
    }

    public NLTrackingEventParams(NLTrackingEventParams source) {
        super(source);
    }

    public NLTrackingEventParams(String category) {
        this("EVENT", category, null);
    }

    public NLTrackingEventParams(String category, String action) {
        this("EVENT", category, action);
    }

    /**
     * Type, category and action are stored under "_trackType", "_trackCategory" and
     * "_trackAction"; the page params pass "PAGE" as the type here.
     */
    public NLTrackingEventParams(String type, String category, String action) {
        setTrackType(type);
        setTrackCategory(category);
        setTrackAction(action);
    }

    /**
     * Set event action
     *
     * @param action
     * @return
     */
    public NLTrackingEventParams setTrackAction(String action) {
        put("_trackAction", action);
        return this;
    }

    /**
     * Set event category
     *
     * @param category
     * @return
     */
    public NLTrackingEventParams setTrackCategory(String category) {
        put("_trackCategory", category);
        return this;
    }

    /**
     * Set event type
     *
     * @param type
     * @return
     */
    public NLTrackingEventParams setTrackType(String type) {
        put("_trackType", type);
        return this;
    }

}
