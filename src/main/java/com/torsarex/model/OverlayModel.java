/*
 * Describes an overlay by its transparency, height, width and the corner it sits in, with plain
 * getters and setters. Corner uses Gson's @SerializedName so that hyphenated names such as
 * "top-left" are read as top_left.
 */
package com.torsarex.model;

import com.google.gson.annotations.SerializedName;

public class OverlayModel {
    public int transparency;
    public float height;
    public float width;
    public Corner corner;

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public Corner getCorner() {
        return corner;
    }

    public void setCorner(Corner corner) {
        this.corner = corner;
    }

    /**
     * A corner string matching none of the four names deserializes to null under Gson, which
     * leaves corner unset.
     */
    public enum Corner {
        @SerializedName("top-left")
        top_left,
        @SerializedName("top-right")
        top_right,
        @SerializedName("bottom-left")
        bottom_left,
        @SerializedName("bottom-right")
        bottom_right
    }
}
