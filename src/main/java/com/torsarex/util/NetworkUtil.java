package com.torsarex.util;

import java.net.HttpURLConnection;

/**
 * Tells replies the HTTP cache answered unchanged from fresh ones.
 */
public class NetworkUtil {

    /**
     * True only when every reply's status is 304 Not Modified, so the content they make up is
     * what is already shown.
     */
    public static boolean isCached(int... responseCodes) {
        for (int responseCode : responseCodes) {
            if (responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                return false;
            }
        }
        return true;
    }
}
