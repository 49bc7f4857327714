package com.torsarex.model.setting;

/**
 * One support link of the settings screen, read from the remote config JSON.
 */
public class SettingModel {

    private String id;
    private String title;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
