package com.garlavo.android.tracking.core.bean;

/**
 * Finds the program of a channel's guide that is on air now.
 */
public class EpgHelper {

    /**
     * @param epgList the guide the channel params hold ("epgList"), or anything else
     * @return the program on air, or null
     */
    public Epg getEpg(Object epgList) {
        if (epgList instanceof EpgInfo) {
            long now = System.currentTimeMillis();
            for (Epg program : ((EpgInfo) epgList).getPrograms()) {
                if (program.isOnAirAt(now)) {
                    return program;
                }
            }
        }
        return null;
    }
}
