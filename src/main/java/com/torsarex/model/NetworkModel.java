/*
 * Social account and media details, with a Type enum whose only value is instagram.
 */
package com.torsarex.model;

public class NetworkModel {
    public String avatarURL;
    public String username;
    public String account;
    public String mediaId;
    public Type type;

    public enum Type {
        instagram
    }
}
