/*
 * Loads remote marker bitmaps in the background and caches them by URL. Each load request adds the
 * URL to a list that works as a reference count. A running task is kept per URL, so repeat
 * requests do not start duplicate downloads. When a task finishes, its listener drops the task
 * and, on success, caches the bitmap. remove releases the cached bitmap and cancels the task only
 * after every request for that URL has been removed.
 */
package com.garlavo.media.control.assist;

import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class RemoteImageLoader {
    private final int mMacHeight;

    /**
     * Both callbacks drop the finished task from mTaskMap, so isLoading becomes false again; only
     * success fills the cache.
     */
    private final RemoteImageLoadTask.OnImageLoadListener mImageLoadListener =
        new RemoteImageLoadTask.OnImageLoadListener() {
            @Override
            public void onBitmapLoaded(String url, Bitmap bitmap, RemoteImageLoadTask task) {
                mTaskMap.remove(url);
                mMarkerBitmapCache.put(url, bitmap);
            }

            @Override
            public void onFailed(String url, RemoteImageLoadTask task) {
                mTaskMap.remove(url);
            }
        };

    //缓存的图片
    private final MarkerBitmapCache mMarkerBitmapCache = new MarkerBitmapCache();

    //需要加载的图片地址
    private final List<String> mImageUrls = new ArrayList<>();

    //加载图片的任务
    private final Map<String, RemoteImageLoadTask> mTaskMap = new HashMap<>();

    public RemoteImageLoader(int macHeight) {
        mMacHeight = macHeight;
    }

    /**
     * Only checks for a running task, so a URL whose bitmap is already cached but has no task is
     * downloaded again by loadImage.
     */
    private boolean isLoading(String url) {
        return mTaskMap.containsKey(url);
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        if (!mTaskMap.isEmpty()) {
            for (RemoteImageLoadTask task : mTaskMap.values()) {
                // cancel(true) may interrupt a running task; the map is cleared afterwards in any
                // case.
                task.cancel(true);
            }
        }
        mTaskMap.clear();
        mImageUrls.clear();
        mMarkerBitmapCache.clear();
    }

    /**
     * 获取图片
     *
     * @param url 图片地址
     * @return 对应图片
     */
    public Bitmap getImage(String url) {
        return mMarkerBitmapCache.get(url);
    }

    public void loadImage(String url) {
        if (url == null) {
            return;
        }
        // Added before the loading check, so every call counts as one reference, even when no new
        // task starts.
        mImageUrls.add(url);
        if(isLoading(url)) {
            return;
        }
        // The task is put in the map right after execute, so a second request for the same URL
        // finds it and returns early.
        RemoteImageLoadTask task = new RemoteImageLoadTask(url, mMacHeight, mImageLoadListener);
        AsyncTaskInstrumentation.execute(task);
        mTaskMap.put(url, task);
    }

    /**
     * 释放不需要的图片资源
     *
     * @param url 图片地址
     */
    public void remove(String url) {
        if (url == null) {
            return;
        }
        // List.remove(Object) drops only one matching entry, so two loads of a URL need two
        // removes before it is released.
        mImageUrls.remove(url);
        if (mImageUrls.contains(url)) {
            return;
        }
        RemoteImageLoadTask task = mTaskMap.get(url);
        mTaskMap.remove(url);
        if (task != null) {
            task.cancel(true);
        }
        mMarkerBitmapCache.remove(url);
    }
}
