/*
 * Describes one queued call into a JavaScript tracking module: the module path, the params,
 * whether track or trackMedia runs, and where the result goes. It also defines the order
 * JSDispatcher's priority queue uses.
 */
package com.garlavo.android.tracking.core.tracker;

import java.util.Map;

public class JSRequest implements Comparable<JSRequest> {

    /**
     * Default priority of individual tracking request
     */
    public static final int JSREQUEST_PRIORITY_NORMAL = 0;

    /**
     * Immediate priority of individual tracking request
     */
    public static final int JSREQUEST_PRIORITY_IMMEDIATE = 999;

    public static final int TYPE_TRACK = 0;

    public static final int TYPE_TRACKMEDIA = 1;

    public final int type;

    public final String path;

    public final Map<String, Object> params;

    public final JSDispatcher.JSResultDelivery delivery;

    public Map<String, String> postParams;

    /**
     * Assigned by JSDispatcher.addRequest and null until then; compareTo would throw on a null
     * sequence.
     */
    Integer sequence;

    protected JSRequest(int type, String path, Map<String, Object> params,
                        JSDispatcher.JSResultDelivery delivery) {
        this.type = type;
        this.path = path;
        this.params = params;
        this.delivery = delivery;
    }

    public static JSRequest newTrack(String path, Map<String, Object> params,
                                     JSDispatcher.JSResultDelivery delivery) {
        return new JSRequest(TYPE_TRACK, path, params, delivery);
    }

    public static JSRequest newTrackMedia(String path, Map<String, Object> params,
                                          JSDispatcher.JSResultDelivery delivery) {
        return new JSRequest(TYPE_TRACKMEDIA, path, params, delivery);
    }

    @Override
    public int compareTo(JSRequest another) {
        // Higher priority sorts first, and equal priorities sort by lower sequence. For example,
        // priority 999 against 0 returns 0 - 999 = -999, so this request is taken first.
        return getPriority() == another.getPriority() ? sequence - another.sequence : another
                .getPriority() - getPriority();
    }

    protected int getPriority() {
        // Every request of this class has priority 0. Subclasses may override this protected
        // method to return JSREQUEST_PRIORITY_IMMEDIATE.
        return JSREQUEST_PRIORITY_NORMAL;
    }

    public boolean isMedia() {
        return type == TYPE_TRACKMEDIA;
    }

}
