/*
 * Wraps the exports object returned by JSTrackingEngine.require and calls its functions from Java.
 * The constructor validates the exports once: track and trackMedia must be functions, settings
 * must be an object if present, and getContentName is optional. Each call turns a Java map into a
 * JavaScript object argument, calls the function with the exports object as both scope and this,
 * and flattens the returned object into a key-sorted map of strings. Track calls rethrow script
 * errors only when the engine is strict, while getContentName always swallows them.
 */
package com.garlavo.android.tracking.js;

import android.util.Log;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.UniqueTag;

public class JSTrackingModule {

    /**
     * Supplies the Rhino context for every call and the strict flag.
     */
    private final JSTrackingEngine mEngine;

    private final Scriptable mRaw;

    /**
     * Null when the exports define no settings property; getSetting then returns null for every
     * key.
     */
    private final Scriptable mSettings;

    private final Function mTrack;

    private final Function mTrackMedia;

    /**
     * Null when getContentName is missing or is not a function, making getContentName return null.
     */
    private final Function mGetContentNameFun;

    JSTrackingModule(JSTrackingEngine engine, Object raw) throws JSTrackingException {
        mEngine = engine;
        if (!(raw instanceof Scriptable)) {
            throw new JSTrackingException("Raw object should be an instance of Scriptable.");
        }
        mRaw = (Scriptable) raw;
        Object value = mRaw.get("settings", mRaw);
        // Both null and NOT_FOUND mean no settings, but any other non-object value rejects the
        // module.
        if (value != null && value != Scriptable.NOT_FOUND) {
            if (!(value instanceof Scriptable)) {
                throw new JSTrackingException("settings should be an instance of Scriptable.");
            }
            mSettings = (Scriptable) value;
        } else {
            mSettings = null;
        }
        value = mRaw.get("track", mRaw);
        if (value == null) {
            throw new JSTrackingException("No track function.");
        }
        // A missing property arrives as Scriptable.NOT_FOUND rather than null, so it is rejected
        // by this check.
        if (!(value instanceof Function)) {
            throw new JSTrackingException("track should be a native function.");
        }
        mTrack = (Function) value;
        value = mRaw.get("trackMedia", mRaw);
        if (value == null) {
            throw new JSTrackingException("No trackMedia function.");
        }
        if (!(value instanceof Function)) {
            throw new JSTrackingException("trackMedia should be a native function.");
        }
        mTrackMedia = (Function) value;
        Object getContentNameFun = mRaw.get("getContentName", mRaw);
        // Unlike track and trackMedia, an absent or wrong getContentName only logs a warning.
        if (getContentNameFun == Scriptable.NOT_FOUND) {
            Log.w(getClass().getName(), "No getContentName function.");
            mGetContentNameFun = null;
        } else if (!(getContentNameFun instanceof Function)) {
            Log.w(getClass().getName(), "getContentName should be a native function.");
            mGetContentNameFun = null;
        } else {
            mGetContentNameFun = (Function) getContentNameFun;
        }
    }

    /**
     * Copies each entry as a property of a fresh object; a null or empty map still yields an empty
     * object, so the script always receives one argument.
     */
    private static NativeObject generateData(Map<String, ?> params) {

        NativeObject object = new NativeObject();
        if (params == null || params.isEmpty()) {
            return object;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            object.put(entry.getKey(), object, entry.getValue());
        }
        return object;
    }

    /**
     * Returns null when the script returns a non-object or an empty object; properties whose value
     * is null are skipped, and the TreeMap sorts keys.
     */
    private static Map<String, String> generateResult(Object result) {

        if (!(result instanceof NativeObject)) {
            return null;
        }
        NativeObject object = (NativeObject) result;
        if (object.size() == 0) {
            return null;
        }
        Map<String, String> data = new TreeMap<>();
        Map.Entry<Object, Object> entry;
        Object value;
        for (Iterator<Map.Entry<Object, Object>> iterator = object.entrySet().iterator(); iterator.hasNext(); ) {
            entry = iterator.next();
            value = entry.getValue();
            if (value == null) {
                continue;
            }
            data.put(entry.getKey().toString(), toString(value));
        }
        return data;
    }

    private static String toString(Object value) {

        // JavaScript numbers arrive as Double: 42.0 gives "42" and 1.5 gives "1.5"; for 1e20,
        // longValue saturates, the comparison fails and "1.0E20" is returned.
        if (value instanceof Double) {
            Double d = (Double) value;
            long l = d.longValue();
            if (l == d.doubleValue()) {
                return String.valueOf(l);
            }
        } else if (value instanceof NativeArray) {
            // Arrays are printed element by element, as in "[a, b]".
            return Arrays.toString(((NativeArray) value).toArray());
        }
        return value.toString();
    }

    private Map<String, String> track(Function function, Map<String, ?> params) throws JSTrackingException {
        try {
            // Passing mRaw as both scope and this makes "this" inside the script the exports
            // object.
            Object result = function.call(mEngine.getRhino(), mRaw, mRaw, new Object[]{generateData(params)});
            return generateResult(result);
        } catch (Exception e) {
            e.printStackTrace();
            if (mEngine.isStrict()) {
                throw new JSTrackingException("Script error: " + e.getMessage());
            }
        }
        // Outside strict mode, script errors are printed, and the call yields null instead of a result.
        return null;
    }

    public String getContentName(Map<String, ?> params) throws JSTrackingException {

        if (mGetContentNameFun == null) {
            return null;
        }
        try {
            // A null result throws NullPointerException in toString, which is caught below and
            // yields null, as does any script error regardless of strict mode.
            Object result = mGetContentNameFun.call(mEngine.getRhino(), mRaw, mRaw, new Object[]{generateData(params)});
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSetting(String key) {

        // The has check separates an absent key from a present one before reading its value.
        if (mSettings == null || !mSettings.has(key, mSettings)) {
            return null;
        }
        Object value = mSettings.get(key, mSettings);
        // Undefined and UniqueTag values are treated like absent keys.
        if (value == null || value instanceof Undefined || value instanceof UniqueTag) {
            return null;
        }
        return toString(value);
    }

    public Scriptable getSettings() {
        return mSettings;
    }

    public Scriptable raw() {
        return mRaw;
    }

    public Map<String, String> track(Map<String, ?> params) throws JSTrackingException {
        return track(mTrack, params);
    }

    public Map<String, String> trackMedia(Map<String, ?> params) throws JSTrackingException {
        return track(mTrackMedia, params);
    }
}
