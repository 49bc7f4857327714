/*
 * Collects error and warning records for a reporting window, keyed by code, message and url parsed
 * from a brace-wrapped info string, so a repeat replaces the earlier record. Records whose
 * severity, looked up through NLTracking, fails the track-level check are dropped. Warnings also
 * carry a running errorCount. getWarningList hands back the records in first-insertion order and
 * empties the map; all three public methods synchronize on the instance because they share that
 * map.
 */
package com.garlavo.android.tracking.qos;

import android.text.TextUtils;

import com.garlavo.android.tracking.core.NLTracking;
import com.garlavo.android.tracking.core.assist.BaseMediaCollector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Check the error warnings in statistics time
 */
class QosWarning {

    /**
     * LinkedHashMap keeps the order in which each key was first added, and putting an existing key
     * again does not move it.
     */
    private Map<String, Map<String, Object>> mWarningMap = new LinkedHashMap<>();

    private int getErrorCount(final Map<String, Object> map) {
        final Object object = map.get("errorCount");
        if (object instanceof Integer) {
            return (int) object;
        } else {
            try {
                // A missing or non-numeric count, or a value of another type, ends in the catch
                // and counts as 1.
                return Integer.valueOf((String) object);
            } catch (Exception ignore) {
                return 1;
            }
        }
    }

    private void parseCode(final String errorInfo, final String[] codeRecord) {
        // Parses a string such as {code: ..., url: ..., message: ...}
        if (!TextUtils.isEmpty(errorInfo)) {
            // Drops the first and last characters, the surrounding braces.
            final String info = errorInfo.substring(1, errorInfo.length() - 1);
            final String[] hoisters = info.split(",");
            for (final String hoister : hoisters) {
                // Splits only at the first colon so a value holding colons stays whole; e.g.
                // "{code:404,message:timeout,url:a}" gives code "404", message "timeout", url "a".
                final String[] values = hoister.split(":", 2);
                if (values != null && values.length >= 2) {
                    // Checked in this order, so a piece whose text contains "code" goes to slot 0
                    // even if it also names message or url; unfilled slots stay null.
                    if (hoister.contains("code")) {
                        codeRecord[0] = values[1];
                    } else if (hoister.contains("message")) {
                        codeRecord[1] = values[1];
                    } else if (hoister.contains("url")) {
                        codeRecord[2] = values[1];
                    }
                }
            }
        }
    }

    public synchronized void addError(final boolean fatal, final String errorCode, final String errorInfo,
                         final Map<String, Object> errorMap) {
        try {
            int severity = Integer.parseInt(errorCode);
            // Fatal errors are looked up 20 higher: code "3" becomes "23", with default level 2
            // instead of 1.
            severity = fatal ? severity + 20 : severity;
            final String codeStr = String.valueOf(severity);
            final int errorLevel = NLTracking.getInstance()
                    .getVideoErrorSeverity(codeStr, fatal ? 2 : 1);
            errorMap.put("errorSeverity", String.valueOf(errorLevel));

            if (NLTracking.getInstance().checkVideoErrorTrackLevel(errorLevel)) {
                final String[] codeRecord = new String[3];
                parseCode(errorInfo, codeRecord);

                // The key uses the raw errorCode rather than the parsed code, and a missing
                // message or url adds the text "null".
                final String key = errorCode + codeRecord[1] + codeRecord[2];
                mWarningMap.put(key, errorMap);
            }
        } catch (NumberFormatException e) {
            // A non-numeric errorCode lands here, so nothing is stored and errorSeverity is not
            // set.
            e.printStackTrace();
        }
    }

    /**
     * @param errorCode Error code
     * @param params    Error param
     */
    public synchronized void addWarning(final String errorCode, final Map<String, Object> params) {
        // Here errorCode is the brace-wrapped info string itself; its parsed code picks the
        // severity, with default level 3.
        final String[] code = new String[3];
        parseCode(errorCode, code);
        final String codeStr = code[0];
        final int errorLevel = NLTracking.getInstance()
                .getVideoErrorSeverity(codeStr, 3);
        if (NLTracking.getInstance().checkVideoErrorTrackLevel(errorLevel)) {
            params.put("_mediaAction", "ERROR");
            params.putAll(BaseMediaCollector.parseErrorMsg(errorCode));
            params.put("errorSeverity", String.valueOf(errorLevel));

            final String key = code[0] + code[1] + code[2];
            final Map<String, Object> value = mWarningMap.get(key);
            if (value != null) {
                final int count = getErrorCount(value);
                // The first repeat of a key stores 2, since a stored record without a count reads
                // as 1.
                params.put("errorCount", count + 1);
            }
            // Stores the caller's map, now changed, in place of the earlier record.
            mWarningMap.put(key, params);
        }
    }

    /**
     * @return warning list
     */
    public synchronized List<Map<String, Object>> getWarningList() {
        if (mWarningMap == null || mWarningMap.size() == 0) {
            // Returns null, not an empty list, when nothing has been collected.
            return null;
        }

        final List<Map<String, Object>> result = new ArrayList<>();
        final Set<String> keySet = mWarningMap.keySet();
        for (final String key : keySet) {
            result.add(mWarningMap.get(key));
        }

        mWarningMap.clear();
        return result;
    }
}
