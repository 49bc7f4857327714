package com.torsarex.api.model.user;

/**
 * What the API knows about the user and one piece of content: how far they got and whether they
 * liked it.
 */
public class UserResponse {

    private int progress;
    private boolean liked;

    public int getProgress() {
        return progress;
    }

    public boolean isLiked() {
        return liked;
    }
}
