/*
 * Static helpers for the OA tracker that clean JS result maps, write the visitor and report-suite
 * cookies into the process-wide cookie handler, and check event parameters with OA log tags.
 */
package com.garlavo.android.tracking.oa;

import android.text.TextUtils;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.garlavo.android.tracking.core.tracker.NLTrackerUtil;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OAUtil {

    /**
     * Installs a CookieManager as the process default when none is set, then recurses once to
     * return it.
     */
    private static CookieHandler getCookieHandler() {
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler == null) {
            CookieHandler.setDefault(new CookieManager());
            return getCookieHandler();
        } else {
            return cookieHandler;
        }
    }

    /**
     * A null result gives an empty map. Otherwise the three internal _OA keys are removed from the
     * passed map itself before it is copied into a new HashMap.
     */
    static Map<String, Object> parseResult(Map<String, String> result) {
        if (result == null) {
            return new HashMap<>();
        } else {
            if(result.containsKey("_OAPageName")){
                result.remove("_OAPageName");
            }
            if(result.containsKey("_OAEventName")){
                result.remove("_OAEventName");
            }
            if(result.containsKey("_OAMediaName")){
                result.remove("_OAMediaName");
            }
            return new HashMap<String, Object>(result);
        }
    }

    /**
     * Prefers the configured user identifier and falls back to the analytics tracking identifier
     * when it is empty.
     */
    private static String retrieveVisitorIdentification() {
        String userIdentifier = Config.getUserIdentifier();
        if (!TextUtils.isEmpty(userIdentifier)) {
            return userIdentifier;
        }
        return Analytics.getTrackingIdentifier();
    }

    static void syncCookie(String url, String reportSuite) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            CookieHandler cookieHandler = getCookieHandler();
            if (cookieHandler != null) {
                try {
                    Map<String, List<String>> headerFields = new HashMap<>();
                    List<String> cookies = new ArrayList<>();
                    cookies.add("appvisitorid=" + retrieveVisitorIdentification());
                    cookies.add("appreportsuites=" + reportSuite);
                    headerFields.put("Set-cookie", cookies);
                    // Both cookies are stored under the Set-cookie header for that URI. URI and IO
                    // errors are only printed.
                    cookieHandler.put(new URI(url), headerFields);
                } catch (IOException | URISyntaxException e) {
                    e.printStackTrace();
                }

            }
        }
    }
    /**
     * Binds the shared parameter check to the OA event and media log tags.
     */
    static class OAParamUtil extends NLTrackerUtil.NLTrackerParamUtil {

        private static final String TAG = "OA_ParamUtil";
        private static final String TAG_EVENT = "OA_Tracker";
        private static final String TAG_MEDIA = "OA_MediaTracker";

        static boolean checkParamsMapValid(Map<String, String> params, Map<String, Object> event) {
            return checkParamsMapValid(TAG_EVENT, TAG_MEDIA, params, event);
        }

    }
}
