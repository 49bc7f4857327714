/*
 * User preferences payload; platform starts as "android" unless it is overwritten.
 */
package com.torsarex.model;

import java.util.List;

public class PreferencesModel {

    public String platform = "android";
    public int articleTextSize;
    public List<String> categories;
    public boolean notificationEnabled;

}
