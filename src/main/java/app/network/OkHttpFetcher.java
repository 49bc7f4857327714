/*
 * loadData builds a request from the FetchRequest URL and each of its headers, stores Glide's
 * callback and enqueues the call. OkHttp then calls onResponse or onFailure, which report an
 * InputStream or an error through that callback. cancel can stop the call in flight, and cleanup
 * afterwards closes the stream and the response body and drops the callback.
 */
package app.network;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import app.glide.model.FetchRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.ContentStreams;
import util.ResponseUtils;

/* Fetches remote data for Glide using OkHttp. */
public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory clientFactory;

    private final FetchRequest fetchRequest;

    private InputStream stream;
    private ResponseBody response;

    private DataFetcher.DataCallback<? super InputStream> callback;

    /**
     * Declared volatile so that cancel, which may run on another thread, sees the call set by
     * loadData.
     */
    private volatile Call call;

    public OkHttpFetcher(Call.Factory clientFactory, FetchRequest fetchRequest) {
        this.clientFactory = clientFactory;
        this.fetchRequest = fetchRequest;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // An IOException while closing the stream is ignored, so the response body is still closed
        // below.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Nothing to do.
        }
        if (response != null) {
            response.close();
        }
        callback = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        // callback is used without a null check, so this relies on loadData having stored it and
        // on cleanup not having cleared it yet.
        callback.onLoadFailed(e);
    }

    @Override
    public void cancel() {
        // Copying the field to a local keeps the null check and the cancel on the same Call.
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    /**
     * Each branch hands exactly one result to the callback. Only the success branch leaves a
     * stream open for cleanup to close.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // The body is stored before the status check so that cleanup can close it on the error
        // branch too, where no stream is opened.
        this.response = response.body();
        if (response.isSuccessful()) {
            long contentLength = ResponseUtils.checkNotNull(this.response).contentLength();
            stream = ContentStreams.wrap(this.response.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(fetchRequest.getUrl());
        for (Map.Entry<String, String> entry : fetchRequest.getHeaders().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();

        // The callback is set before enqueue so it is already in place when OkHttp calls back on
        // its own thread.
        this.callback = callback;
        call = clientFactory.newCall(request);
        call.enqueue(this);
    }
}
