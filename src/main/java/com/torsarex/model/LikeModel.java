/*
 * Like state for one content id; action is a free string, not an enum.
 */
package com.torsarex.model;

public class LikeModel {

    public String contentId;
    public boolean liked;

    public String action;
}
