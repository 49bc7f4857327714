package com.torsarex.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Any object that implements this interface can receive directions to
 * trigger the load of some data.  This interface work in conjunction with the {@link Call}
 * object which contains the urls, parameters, info to send and the {@link Callback} which
 * contains what to do when as the call is processed.
 * <p>
 * This interface does not perform the actual load of the data, that is the
 * job of implemented class.  It is suppose to be a way to manage the state
 * of the async calls.
 */
public interface Loadable {

    //=====================================================
    // Public Methods
    //=====================================================
    boolean isLoaded();
    boolean isLoading();
    void cancelLoad();
    <T> void setLoading(Call<T> call, Callback<T> callback);
    <T> void setLoading(Call<T> call, Callback<T> callback, boolean useQueue);

    //=====================================================
    // Inner Classes
    //=====================================================
    class Adapter<T> implements Loadable {
        /**
         * Tracks the state of one call at a time. The field is null before any load and after
         * cancelLoad.
         */
        Call call;
        private boolean loaded;
        private boolean loading;
        private boolean canceled;

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public void cancelLoad() {
            // Only a call still in flight is cancelled, but the flags below are reset either way.
            if (loading && call != null) {
                call.cancel();
            }
            // canceled stays true until the next setLoading, so a late response from this call is
            // not forwarded.
            canceled = true;
            loading = false;
            call = null;
        }

        /**
         * A previous call is not cancelled here. Its reference is simply replaced.
         */
        public <T> void setLoading(Call<T> call, final Callback<T> callback, boolean useQueue) {
            this.call = call;
            this.canceled = false;
            this.loading = true;
            // This wrapper updates the load state before forwarding to the caller's callback.
            Callback<T> wrapItUpCallback = new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    // close up the load
                    loading = false;
                    // loaded becomes true only for a successful response (HTTP 2xx) to a load that
                    // was not cancelled. Nothing here sets it back to false.
                    if (!canceled && response.isSuccessful())
                        loaded = true;

                    // now send off the info
                    if (!canceled)
                        callback.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // loading is cleared and the error is logged even after a cancel. Only
                    // forwarding is skipped.
                    loading = false;
                    Timber.d(t, "Call failed!");
                    if (!canceled)
                        callback.onFailure(call, t);
                }
            };

            // useQueue sends the call through NetworkManager. Otherwise it is enqueued directly on
            // the Retrofit call.
            if (useQueue)
                NetworkManager.getInstance().enqueueNetworkCall(call, wrapItUpCallback);
            else
                call.enqueue(wrapItUpCallback);
        }

        /**
         * Defaults to the NetworkManager queue.
         */
        public <T> void setLoading(Call<T> call, final Callback<T> callback) {
            setLoading(call, callback, true);
        }
    }
}
