package com.garlavo.android.tracking.core.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * One program of a channel's guide, with its air time in milliseconds since the epoch.
 */
public class Epg implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final long startTime;
    private final long endTime;

    public Epg(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isOnAirAt(long time) {
        return time >= startTime && time < endTime;
    }

    /**
     * The tracking parameters of the program.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("epgName", name);
        map.put("epgShowTime", String.valueOf(startTime));
        return map;
    }
}
