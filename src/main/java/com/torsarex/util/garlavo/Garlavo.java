/*
 * Starts video playback and casting through the NLS client. initGarlavo must finish successfully
 * before watchCast does anything, and after that the setup result is remembered. Both watch paths
 * look up program or channel details first and stop with Blackout when the content is blacked out
 * or fails the geo check. watchGarlavo then requests a publish point. watchCast instead builds a
 * cast item that carries the same publish point parameters. The watch methods run the client calls
 * on the calling thread and report through the callback before they return.
 */
package com.torsarex.util.garlavo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsarex.ui.screen.video.CastGlobalDataProvider;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.provider.NLCastBase;
import com.garlavo.android.chromecast.provider.NLCastChannel;
import com.garlavo.android.chromecast.provider.NLCastProgram;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSChannel;
import com.garlavo.services.bean.NLSProgram;
import com.garlavo.services.manager.NLSClient;
import com.garlavo.services.manager.NLSClientErrorMessage;
import com.garlavo.services.manager.NLSInitListener;
import com.garlavo.services.request.NLSChannelDetailRequest;
import com.garlavo.services.request.NLSProgramDetailsRequest;
import com.garlavo.services.request.NLSPublishPointRequest;
import com.garlavo.services.response.NLSChannelDetailResponse;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.response.NLSPublishPointResponse;

import java.util.Locale;

import timber.log.Timber;

public class Garlavo {

    /**
     * Bundle keys under which watchGarlavo packs its arguments and handlePublishPointRequest reads
     * them back.
     */
    public static final String GARLAVO_TYPE = "type";
    public static final String GARLAVO_CONTENT_ID = "contentId";
    public static final String GARLAVO_EXT_ID = "extId";
    public static final String GARLAVO_TOKEN = "token";
    public static final String NGTOKEN = "ngtoken";

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }

    private Context appContext;
    private GarlavoClient client;
    /**
     * Becomes true only in the setup success callback and is never reset.
     */
    private boolean sdkIsSetup;

    public Garlavo(Context context, GarlavoClient client) {
        appContext = context.getApplicationContext();
        this.client = client;
        sdkIsSetup = false;
    }

    /**
     * contentId takes precedence. extId is used only when contentId is null, and the request is
     * then marked as carrying an external id. The token is always attached under the "ngtoken"
     * parameter.
     */
    private NLSPublishPointRequest buildPublishPointRequest(String contentId, String extId, String token, NLSPublishPointRequest.Type type) {
        NLSPublishPointRequest request;
        if (contentId != null) {
            Timber.d("Requesting publish point for content: %s - %s", type, contentId);
            request = new NLSPublishPointRequest(appContext, type, contentId);
        } else {
            Timber.d("Requesting publish point for external: %s - %s", type, extId);
            request = new NLSPublishPointRequest(appContext, type, extId);
            request.setExternalId(true);
        }

        request.putParam(NGTOKEN, token);
        return request;
    }

    private NLSPublishPointRequest.Type getVideoType(String type) {
        try {
            // The type name is uppercased to match the enum constant, so "channel" gives CHANNEL.
            // A null type (NullPointerException) or a name with no matching constant
            // (IllegalArgumentException) falls back to VIDEO.
            return NLSPublishPointRequest.Type.valueOf(type.toUpperCase(Locale.getDefault()));
        } catch (Exception e) {
            Timber.w(e, "Invalid video type: %s", type);
            // default to VIDEO
            return NLSPublishPointRequest.Type.VIDEO;
        }
    }

    private NLSResponse handleProgramDetails(String contentId, NLSPublishPointRequest.Type type) throws GarlavoClient.Blackout {
        NLSResponse response;
        // Without a contentId no detail lookup happens and null is returned, so extId-only
        // requests skip the blackout and geo check. CHANNEL uses the channel detail call, and
        // every other type uses program details. A null response is returned as null rather than
        // thrown.
        if (contentId != null) {
            if (type != NLSPublishPointRequest.Type.CHANNEL) {
                Timber.d("Making Show Details request.");
                NLSProgramDetailsRequest programDetailsRequest = new NLSProgramDetailsRequest(contentId);
                response = client.getDetails(programDetailsRequest);
                Timber.d("Got response: %s", response);
                if (response != null && (((NLSProgramDetailsResponse) response).isBlackout() || ((NLSProgramDetailsResponse) response).isFailedGeo())) {
                    throw new GarlavoClient.Blackout();
                }
            } else {
                NLSChannelDetailRequest channelDetailRequest = new NLSChannelDetailRequest(contentId);
                response = client.getChannelDetail(channelDetailRequest);
                Timber.d("Got response: %s", response);
                if (response != null && (((NLSChannelDetailResponse) response).isBlackout() || ((NLSChannelDetailResponse) response).isFailedGeo())) {
                    throw new GarlavoClient.Blackout();
                }
            }
            return response;
        }
        return null;

    }

    private NLSPublishPointRequest handlePublishPointRequest(Bundle bundle) throws GarlavoClient.Blackout {
        String typeText = bundle.getString(GARLAVO_TYPE);
        String contentId = bundle.getString(GARLAVO_CONTENT_ID);
        String extId = bundle.getString(GARLAVO_EXT_ID);
        String token = bundle.getString(GARLAVO_TOKEN);

        NLSPublishPointRequest.Type type = getVideoType(typeText);

        // Only the exception matters here. A blackout stops the flow before any publish point
        // request is built. The returned details are discarded.
        handleProgramDetails(contentId, type);

        return buildPublishPointRequest(contentId, extId, token, type);
    }

    NLCastBase handleCast(String type, String contentId, String extId, String token, String imageUrl) throws GarlavoClient.Blackout {
        NLCastBase castBase;
        NLSPublishPointRequest.Type videoType = getVideoType(type);
        // A null detail response, or a null contentId, yields a null result, which watchCast
        // reports as a failure.
        NLSResponse nlsResponse = handleProgramDetails(contentId, videoType);
        if (nlsResponse != null) {
            // The token is stored on the shared cast manager, replacing whatever data provider an
            // earlier cast set.
            NLCast.getManager().setGlobalDataProvider(new CastGlobalDataProvider(token));
            if (NLSPublishPointRequest.Type.CHANNEL != videoType) {
                NLSProgramDetailsResponse response = (NLSProgramDetailsResponse) nlsResponse;
                NLSProgram detail = response.getDetail();
                NLCastProgram program = new NLCastProgram();
                String programId = detail.getId();
                if (programId == null) {
                    // fallback id when the detail has none
                    programId = "123";
                }
                program.setId(programId);
                program.setName(detail.getName());
                program.setDescription(detail.getDescription());
                program.setHighRes(detail.isHighRes());
                program.setImage(imageUrl);
                program.setBigImage(imageUrl);
                program.setLiveState(detail.getLiveState());
                program.setDateTimeGMT(detail.getBeginDateTimeGMT());
                // Session polling is enabled only for an authenticated client and content that has
                // a purchase type id.
                program.setSessionpoll(NLSClient.getInstance().isAuthenticated() && !TextUtils.isEmpty(detail.getPurchaseTypeId()));
                // Built the same way as the publish point request in watchGarlavo, so the cast
                // receiver gets the same parameters.
                program.setPublishPointParams(buildPublishPointRequest(contentId, extId, token, videoType).getDefaultParams());
                castBase = program;
            } else {
                NLSChannelDetailResponse response = (NLSChannelDetailResponse) nlsResponse;
                NLSChannel detail = response.getDetail();
                NLCastChannel channel = new NLCastChannel();
                channel.setId(detail.getId() == null ? "123" : detail.getId());
                channel.setName(detail.getName());
                channel.setDescription(detail.getDescription());
                channel.setImage(imageUrl);
                channel.setBigImage(imageUrl);
                // A channel cast item carries no schedule, so its programme name and time are left
                // empty.
                channel.setEpgShowName("");
                channel.setEpgShowTime("");
                channel.setPublishPointParams(buildPublishPointRequest(contentId, extId, token, videoType).getDefaultParams());
                castBase = channel;
            }
            return castBase;
        } else {
            return null;
        }

    }

    NLSPublishPointResponse handlePublishPoint(Bundle bundle) throws GarlavoClient.Blackout {
        // Package-private. It can throw Blackout from the detail check before the publish point
        // call is made.
        NLSPublishPointRequest publishPointRequest = handlePublishPointRequest(bundle);
        return client.getPublishPoint(publishPointRequest);
    }

    public void initGarlavo(String garlavoUrl, final Callback<Void> callback) {
        Timber.e("initGarlavo sdkIsSetup: " + sdkIsSetup);
        // Once setup has succeeded, later calls report success immediately without calling setup
        // again.
        if (sdkIsSetup) {
            callback.onSuccess(null);
            return;
        }
        client.setup(appContext, garlavoUrl, new NLSInitListener() {
            @Override
            public void onFailed(NLSClientErrorMessage message) {
                Timber.e("Garlavo Setup Failed!");
                // Error code -2 is reported as Blackout. Every other setup failure reaches the
                // callback with a null exception.
                if (message.getErrorCode() == -2) {
                    callback.onFailure(new GarlavoClient.Blackout());
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onStart() {
                Timber.d("Starting GarlaVo SDK");
            }

            @Override
            public void onSuccess() {
                // The flag is set before the callback runs, so the callback can go straight on to
                // watchCast.
                sdkIsSetup = true;
                callback.onSuccess(null);
            }
        });
    }

    public boolean isSdkSetup() {
        return sdkIsSetup;
    }

    public void watchCast(String type, String contentId, String extId, String token, String imageUrl, Callback<NLCastBase> callback) {
        // Unlike watchGarlavo, this requires a finished setup and fails with a null exception
        // otherwise.
        if (!sdkIsSetup) {
            callback.onFailure(null);
            return;
        }

        try {
            Timber.d("Requesting: %s - %s / %s", type, contentId, extId);
            NLCastBase castBase = handleCast(type, contentId, extId, token, imageUrl);
            // A null cast item is turned into a NullPointerException with a message, so the
            // callback is always called exactly once.
            if (castBase != null) {
                callback.onSuccess(castBase);
            } else {
                callback.onFailure(new NullPointerException("Publish Point was null"));
            }
        } catch (Exception e) {
            // This also catches Blackout and any runtime error from the client or from casting the
            // detail responses.
            callback.onFailure(e);
        }
    }

    public void watchGarlavo(String type, String contentId, String extId, String token, Callback<NLSPublishPointResponse> callback) {
        Timber.e("watchGarlavo sdkIsSetup: " + sdkIsSetup);
        try {
            // Packed under the GARLAVO_* keys that handlePublishPointRequest reads back.
            Bundle data = new Bundle();
            data.putString(GARLAVO_TYPE, type);
            data.putString(GARLAVO_CONTENT_ID, contentId);
            data.putString(GARLAVO_EXT_ID, extId);
            data.putString(GARLAVO_TOKEN, token);
            Timber.d("Requesting: %s - %s / %s", type, contentId, extId);
            // A null publish point is reported as a NullPointerException. Blackout and other
            // exceptions reach onFailure through the catch below.
            NLSPublishPointResponse response = handlePublishPoint(data);
            if (response != null) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(new NullPointerException("Publish Point was null"));
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
