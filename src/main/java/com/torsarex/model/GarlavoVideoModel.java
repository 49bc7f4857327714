/*
 * Holds three strings for a video (a content id, an external id and a type) with getters and
 * setters. The fields are also public, so callers can read or write them directly.
 */
package com.torsarex.model;

public class GarlavoVideoModel {
    public String contentId;
    public String extId;
    public String garlavoType;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getGarlavoType() {
        return garlavoType;
    }

    public void setGarlavoType(String garlavoType) {
        this.garlavoType = garlavoType;
    }
}
