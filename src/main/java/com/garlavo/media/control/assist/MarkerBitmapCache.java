/*
 * Maps a source string to a Bitmap in a HashMap that is created on the first put and dropped by
 * clear. Until a put, get and remove return null, just as for an unknown key.
 */
package com.garlavo.media.control.assist;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class MarkerBitmapCache {

    private Map<String, Bitmap> mMarkBitmapCache;

    public void clear() {
        if (mMarkBitmapCache == null) {
            return;
        }
        mMarkBitmapCache.clear();
        mMarkBitmapCache = null;
    }

    public Bitmap get(String src) {
        return mMarkBitmapCache == null ? null : mMarkBitmapCache.get(src);
    }

    public void put(String src, Bitmap bitmap) {
        if (mMarkBitmapCache == null) {
            mMarkBitmapCache = new HashMap<>();
        }
        mMarkBitmapCache.put(src, bitmap);
    }

    public Bitmap remove(String src) {
        return mMarkBitmapCache == null ? null : mMarkBitmapCache.remove(src);
    }
}
