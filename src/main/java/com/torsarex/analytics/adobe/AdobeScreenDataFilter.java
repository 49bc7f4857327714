/*
 * Keeps only the entries of a screen context whose keys are AdobeScreenEvar keys. The key list is
 * built once, when the filter is created.
 */
package com.torsarex.analytics.adobe;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdobeScreenDataFilter {

    private final List<String> validScreenKeys;

    public AdobeScreenDataFilter() {
        validScreenKeys = Observable.fromIterable(new ArrayList<>(Arrays.asList(AdobeScreenEvar.values())))
                .map(AdobeScreenEvar::getKey)
                .toList()
                .blockingGet();
    }

    /**
     * Returns a new map and leaves the input unchanged. Passing a null map throws
     * NullPointerException.
     */
    public Map<String, Object> filterMetadata(Map<String, Object> metadata) {
        Map<String, Object> returnValue = new HashMap<>();

        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            if (validScreenKeys.contains(entry.getKey())) {
                returnValue.put(entry.getKey(), entry.getValue());
            }
        }

        return returnValue;
    }

}
