package com.garlavo.android.tracking.core.param;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one tracking call, by name. The typed setters of the subclasses all write here.
 */
public class NLTrackingBasicParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private final HashMap<String, Object> params = new HashMap<>();

    public NLTrackingBasicParams() {
    }

    public NLTrackingBasicParams(Map<String, ?> source) {
        putAll(source);
    }

    public NLTrackingBasicParams(NLTrackingBasicParams source) {
        putAll(source);
    }

    /**
     * A null value removes the name.
     */
    public NLTrackingBasicParams put(String key, Object value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Like put, for values that are not plain text or numbers.
     */
    public NLTrackingBasicParams putObject(String key, Object value) {
        return put(key, value);
    }

    public NLTrackingBasicParams putAll(Map<String, ?> source) {
        if (source != null) {
            for (Map.Entry<String, ?> entry : source.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public NLTrackingBasicParams putAll(NLTrackingBasicParams source) {
        if (source != null) {
            putAll(source.params);
        }
        return this;
    }

    public Object get(String key) {
        return params.get(key);
    }

    /**
     * The value as text, or null when there is none.
     */
    public String getString(String key) {
        Object value = params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public boolean matches(String key, String value) {
        return value != null && value.equals(getString(key));
    }

    public Object remove(String key) {
        return params.remove(key);
    }

    public boolean isEmpty() {
        return params.isEmpty();
    }

    /**
     * A copy, which the caller may change.
     */
    public Map<String, Object> toMap() {
        return new HashMap<>(params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NLTrackingBasicParams && params.equals(((NLTrackingBasicParams) other).params);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + params;
    }
}
