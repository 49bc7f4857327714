package com.garlavo.android.chromecast.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one image for the cast screens (program art, team logos). The listener gets the bitmap,
 * or null when the image could not be loaded; after destroy() it hears nothing.
 */
public class NLCastImageTask extends AsyncTask<Void, Void, Bitmap> {

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);
    }

    private final Context context;
    private final String uri;
    private OnImageLoadedListener listener;

    public NLCastImageTask(Context context, String uri, OnImageLoadedListener listener) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.uri = uri;
        this.listener = listener;
    }

    /**
     * Cancels the load and drops the listener.
     */
    public void destroy() {
        listener = null;
        cancel(true);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (listener != null) {
            listener.onImageLoaded(bitmap);
        }
    }
}
