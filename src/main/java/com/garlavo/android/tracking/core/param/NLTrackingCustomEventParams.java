package com.garlavo.android.tracking.core.param;

/**
 * An event sent under its own name, outside the tracking scripts.
 */
public class NLTrackingCustomEventParams extends NLTrackingBasicParams {

    private static final long serialVersionUID = 1L;

    private final String eventName;

    public NLTrackingCustomEventParams(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
