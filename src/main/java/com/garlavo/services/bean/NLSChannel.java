package com.garlavo.services.bean;

import java.io.Serializable;

/**
 * A linear channel as the channel services describe it; the fields carry the names of the JSON
 * keys.
 */
public class NLSChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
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

    public boolean isBlackout() {
        return blackout;
    }

    @Override
    public String toString() {
        return "NLSChannel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", blackout=" + blackout +
                '}';
    }
}
