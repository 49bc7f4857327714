package com.garlavo.media.control.assist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image and scales it down to a maximum height, keeping its aspect ratio.
 */
public class RemoteImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

    public interface OnImageLoadListener {
        void onBitmapLoaded(String url, Bitmap bitmap, RemoteImageLoadTask task);

        void onFailed(String url, RemoteImageLoadTask task);
    }

    private final String mUrl;
    private final int mMaxHeight;
    private final OnImageLoadListener mListener;

    /**
     * @param maxHeight 0 or less keeps the image's own size.
     */
    public RemoteImageLoadTask(String url, int maxHeight, OnImageLoadListener listener) {
        mUrl = url;
        mMaxHeight = maxHeight;
        mListener = listener;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null || isCancelled()) {
                    return null;
                }
                if (mMaxHeight > 0 && bitmap.getHeight() > mMaxHeight) {
                    int width = Math.max(1, Math.round(bitmap.getWidth() * (mMaxHeight / (float) bitmap.getHeight())));
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, mMaxHeight, true);
                    if (scaled != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = scaled;
                }
                return bitmap;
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
        if (mListener == null) {
            return;
        }
        if (bitmap != null) {
            mListener.onBitmapLoaded(mUrl, bitmap, this);
        } else {
            mListener.onFailed(mUrl, this);
        }
    }
}
