/*
 * Obtains offline DRM licenses over HTTP and records their keyset ids in the local license
 * database, then exposes activation, deletion and lookup for them. init must be called before
 * getInstance returns anything but null. acquireDRMLicense strips the query string from the media
 * URL, checks its inputs, and hands an HTTP callback plus a listener to the offline license
 * helper. When the license loads, the keyset id is stored under that URL. setDownloadFile later
 * attaches a file path to the row, and the other methods pass their argument on to path-based
 * database calls.
 */
package com.garlavo.media.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garlavo.media.core.OfflineLicenseHelper;
import com.garlavo.media.core.Util;
import com.garlavo.media.core.drm.MediaDrmCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class DRMLicenseManager {

    private Context mAppContext;
    private DRMLicenseDBHelper mDBHelper;

    /**
     * Sends key and provisioning requests through Util.executePost. When a response is null, it
     * reports the error to the caller's listener on the main thread and returns null to the DRM
     * layer.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private class WidevineMediaDrmCallback implements MediaDrmCallback {

        private OnAcquireLicenseListener listener;

        /**
         * Posting through the main looper delivers listener.onError on the main thread, whatever
         * thread the request methods run on.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private String server;
        private String token;

        public WidevineMediaDrmCallback(String server, String token, OnAcquireLicenseListener listener) {
            this.server = server;
            this.token = token;
            this.listener = listener;
        }

        /**
         * Falls back to a generic message when executePost wrote nothing into the builder.
         */
        private String getErrorMsg(StringBuilder stringBuilder) {
            String str = stringBuilder.toString();
            String error = !TextUtils.isEmpty(str) ? str : "Request DRM License Error";
            return error;
        }

        private void onError(StringBuilder stringBuilder) {
            final String error = getErrorMsg(stringBuilder);
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
            stringBuilder.setLength(0);
        }


        @Override
        public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            // The same token is sent both as Authorization and as CustomData.
            headers.put("Authorization", token);
            headers.put("CustomData", token);

            StringBuilder errorBuilder = new StringBuilder();

            byte[] result = Util.executePost(server, request.getData(), headers, errorBuilder);
            if (result == null) {
                onError(errorBuilder);
            }

            return result;
        }

        @Override
        public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws IOException {

            // Provisioning sends the request data as a signedRequest query parameter on the
            // default URL and posts with no body or headers.
            String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());

            StringBuilder errorBuilder = new StringBuilder();
            byte[] result = Util.executePost(url, null, null, errorBuilder);

            if (result == null) {
                onError(errorBuilder);
            }
            return result;
        }
    }

    /**
     * Removes the query string so that URLs differing only in their query map to the same database
     * key; for example, "a/b.mpd?x=1" becomes "a/b.mpd". A "?" at index 0 leaves the string
     * unchanged.
     */
    private String getDataSource(String dataSource) {
        if (TextUtils.isEmpty(dataSource)) {
            return null;
        }
        // strip the query string from the url.
        int cutPoint = dataSource.indexOf("?");

        if (cutPoint > 0) {
            dataSource = dataSource.substring(0, cutPoint);
        }

        return dataSource;
    }

    /**
     * Validation failures in acquireDRMLicense reach onError synchronously on the caller's thread,
     * while request failures from the HTTP callback are posted to the main thread.
     */
    public interface OnAcquireLicenseListener {
        void onAcquired(String keySetId);
        void onError(String error);
    }

    private DRMLicenseManager(Context context){
        mAppContext = context.getApplicationContext();
        mDBHelper = new DRMLicenseDBHelper(mAppContext);
    }

    /**
     * Only the first call creates the instance; later calls are ignored, along with their
     * contexts.
     */
    public static void init(Context context){
        if(sInstance == null){
            sInstance = new DRMLicenseManager(context);
        }
    }

    private static DRMLicenseManager sInstance;

    public static DRMLicenseManager getInstance(){
        return sInstance;
    }

    /**
     * Checks in turn for API level 18 or higher, a data source, a license server and a token,
     * reporting the first failure through the listener and returning. Throws IllegalStateException
     * if the player library cannot be initialised. On success the keyset id is stored under the
     * stripped URL before onAcquired is called; an empty keyset id is reported as an error and
     * nothing is stored.
     */
    public void acquireDRMLicense(final Context context, MediaRequest request, final OnAcquireLicenseListener listener){

        final String dataSource = getDataSource(request.getDataSource());
        String licenseUrl = request.getDRMLicenseServer();
        String licenseToken = request.getDRMToken();

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
            if(listener != null) {
                listener.onError("DRM is not supported");
            }
            return;
        }

        if(TextUtils.isEmpty(dataSource)){
            if(listener != null) {
                listener.onError("Data Source is empty");
            }
            return;
        }

        if(TextUtils.isEmpty(licenseUrl)){
            if(listener != null) {
                listener.onError("License Server is empty");
            }
            return;
        }

        if(TextUtils.isEmpty(licenseToken)){
            if(listener != null) {
                listener.onError("Action Token is empty");
            }
            return;
        }

        if(!MediaPlayerManager.initPlayer(context.getApplicationContext())){
            throw new IllegalStateException("Failed to init player library.");
        }

        OfflineLicenseHelper oflfHelper = new OfflineLicenseHelper();
        oflfHelper.setMediaDrmCallback(new WidevineMediaDrmCallback(licenseUrl, licenseToken, listener));
        oflfHelper.setDrmLicenseListener(new OfflineLicenseHelper.offlineDrmLicenseListener() {
            @Override
            public void onDrmKeysRemoved() {

            }

            @Override
            public void onDrmKeysRestored() {

            }

            @Override
            public void onDrmLicenseLoaded(byte[] keySetId) {
                // Converts with the default charset; DRMLicenseDBHelper reverses this with
                // getBytes when reading.
                String keysetIdString = new String(keySetId);
                if(!TextUtils.isEmpty(keysetIdString)) {
                    // Replaces any earlier row for this URL, which clears its file path and
                    // activation time.
                    mDBHelper.insertLicense(dataSource, keysetIdString);
                    if(listener != null) {
                        listener.onAcquired(keysetIdString);
                    }
                }else{
                    if(listener != null) {
                        listener.onError("KeySet Id is empty.");
                    }
                }
            }

            @Override
            public void onDrmLicenseError(String e) {
                if(listener != null) {
                    listener.onError(e);
                }
            }
        });

        oflfHelper.downloadLicense();
    }

    /**
     * Only the first call for a given stored path takes effect, because the helper updates only
     * rows still marked unset.
     */
    public void activeLicense(String dataSource){
        mDBHelper.updateLicenseActivation(dataSource, System.currentTimeMillis());
    }

    public void deleteLicense(String dataSource){
        if(TextUtils.isEmpty(dataSource)){
            return;
        }
        mDBHelper.deleteLicense(dataSource);
    }

    public LicenseDetails queryLicenseDetails(String dataSource){
        if(TextUtils.isEmpty(dataSource)){
            return null;
        }
        return mDBHelper.queryLicenseDetails(dataSource);
    }

    /**
     * Returns null for an empty argument, an empty array when no row or no keyset id is found, and
     * the stored id's bytes otherwise.
     */
    public byte[] queryLicenseKeySetId(String dataSource){
        if(TextUtils.isEmpty(dataSource)){
            return null;
        }

        String data = mDBHelper.queryLicenseKeySetId(dataSource);

        if(!TextUtils.isEmpty(data)){
            return data.getBytes();
        }

        return new byte[0];
    }

    /**
     * Strips the query string the same way acquireDRMLicense does, so the URL matches the key the
     * license was stored under.
     */
    public void setDownloadFile(String dataSource, String file){
        mDBHelper.updateDownloadFilePath(getDataSource(dataSource), file);
    }


}
