/*
 * Receives the result of the site-config fetch that ConfigLoader starts, walks from siteConfig
 * down through clientInfo to unid, and copies the enabled flag and the site classification onto
 * the loader's controller. Every outcome, whether a load failure, a missing key or success, sets
 * the loader's loaded flag under the shared lock and calls notifyAll, so the thread blocked in
 * ConfigLoader.run returns. Only a successful load with notifyInit set reports onInit to the
 * controller's listener.
 */
package com.evtetec.dtss.unid;

import android.util.Log;

import com.android.volley.VolleyError;
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigListener implements SiteConfigAndL10nProvider.Listener {
    final ConfigLoader loader;

    ConfigListener(ConfigLoader configLoader) {
        this.loader = configLoader;
    }

    @Override
    public void onConfigLoadFailure(VolleyError error) {
        Log.e(Controller.TAG, "Failed to load the client config.", error);
        synchronized (loader.lock) {
            loader.loaded = true;
            loader.lock.notifyAll();
        }
    }

    @Override
    public void onConfigLoadSuccess(JSONObject jsonObjectL10N) {
        // Yields the path ["clientInfo", "unid"], which is walked in order starting from the
        // siteConfig object.
        String[] configKeys = "clientInfo.unid".split("\\.");
        // Stays null if siteConfig is absent, so the loop below fails on the first key and
        // releases the waiter.
        JSONObject configContent = null;

        try {
            configContent = jsonObjectL10N.getJSONObject("siteConfig");
        } catch (JSONException exception) {
            Log.e(Controller.TAG, "Unable to get the siteConfig JSONObject {}", exception);
        }

        for (String key : configKeys) {
            // opt returns null for a missing key, so an absent key and a non-object value both
            // take the else branch.
            Object content = configContent != null ? configContent.opt(key) : null;
            if (content instanceof JSONObject) {
                configContent = (JSONObject) content;
            } else {
                Log.e(Controller.TAG, "Error retrieving UNID config. " + key + " not found.");
                synchronized (loader.lock) {
                    loader.loaded = true;
                    loader.lock.notifyAll();
                }
                // The waiter is already released, and enabled and classification keep whatever
                // values they held before.
                return; // UNID not enabled if not configured.
            }
        }

        // Check UNID enabled bit
        loader.controller.enabled = configContent.optBoolean("enabled");

        // Get site classification.
        String siteClassification = configContent.optString("siteClassification");
        // optString gives "" for a missing key, so an absent value is skipped. A name that matches
        // no constant is logged and the classification stays unchanged.
        if (siteClassification != null && !siteClassification.isEmpty()) {
            try {
                loader.controller.classification = Controller.Classification.valueOf(siteClassification);
            } catch (IllegalArgumentException e) {
                Log.e(Controller.TAG, "Client config contained an invalid/unknown audience value: " + siteClassification, e);
            }
        }

        synchronized (loader.lock) {
            loader.loaded = true;
            loader.lock.notifyAll();
        }

        if (loader.controller.listener != null && loader.notifyInit) {
            // For example, enabled true with GA gives true, while enabled true with PK gives
            // false.
            boolean enabledAndNotKids = loader.controller.enabled
                                        && !Controller.Classification.PK.equals(loader.controller.classification);
            loader.controller.listener.onInit(enabledAndNotKids);
        }
    }
}
