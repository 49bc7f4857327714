/*
 * Caches RecyclerView adapters by string key, so each key's adapter is built once by its factory
 * and then reused until clear empties the map. The public lookups derive the key from a class
 * name, optionally followed by a suffix.
 */
package com.torsarex.util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class AdaptersCache {

    private Map<String, RecyclerView.Adapter> adapters = new HashMap<>();

    private <T extends RecyclerView.Adapter> T getAdapter(String id, AdapterFactory<T> factory) {
        RecyclerView.Adapter adapter = adapters.get(id);
        if (adapter == null) {
            adapter = factory.createAdapter();
            adapters.put(id, adapter);
        }
        //noinspection unchecked
        return (T) adapter;
    }

    public void clear() {
        adapters.clear();
    }

    public <T extends RecyclerView.Adapter> T getAdapter(Class c, AdapterFactory<T> factory) {
        return getAdapter(c.getName(), factory);
    }

    public <T extends RecyclerView.Adapter> T getAdapter(Class c, String key, AdapterFactory<T> factory) {
        // The suffix is joined with no separator, so class "a.B" with key "1" gives the key
        // "a.B1".
        return getAdapter(c.getName() + key, factory);
    }

    public interface AdapterFactory<T extends RecyclerView.Adapter> {
        T createAdapter();
    }
}
