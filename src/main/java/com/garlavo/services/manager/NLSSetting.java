package com.garlavo.services.manager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry of the client configuration, such as "nl.service.epg": whether it is on, and its
 * named values.
 */
public class NLSSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;
    private final boolean enable;
    private final Map<String, String> params;

    public NLSSetting(String key, boolean enable, Map<String, String> params) {
        this.key = key;
        this.enable = enable;
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    public String getKey() {
        return key;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getParam(String name) {
        return params.get(name);
    }

    @Override
    public String toString() {
        return "NLSSetting{" +
                "key='" + key + '\'' +
                ", enable=" + enable +
                ", params=" + params +
                '}';
    }
}
