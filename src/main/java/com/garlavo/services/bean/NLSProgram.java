package com.garlavo.services.bean;

import java.io.Serializable;

/**
 * A program (video or event) as the program detail service describes it; the fields carry the
 * names of the JSON keys.
 */
public class NLSProgram implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private boolean highRes;
    private int liveState;
    private String beginDateTimeGMT;
    private String purchaseTypeId;
    private boolean blackout;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHighRes() {
        return highRes;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getBeginDateTimeGMT() {
        return beginDateTimeGMT;
    }

    public String getPurchaseTypeId() {
        return purchaseTypeId;
    }

    public boolean isBlackout() {
        return blackout;
    }

    @Override
    public String toString() {
        return "NLSProgram{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", liveState=" + liveState +
                ", blackout=" + blackout +
                '}';
    }
}
