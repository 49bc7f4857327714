/*
 * Wraps one device token, which is set through the constructor.
 */
package com.torsarex.model;

public class NotificationTokenModel {
    public String deviceToken;

    public NotificationTokenModel(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
