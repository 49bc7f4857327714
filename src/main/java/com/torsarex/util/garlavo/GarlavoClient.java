/*
 * A thin wrapper that passes setup and the detail and publish point requests to the NLSClient
 * singleton. It also holds a process-wide instance that can be swapped with setInstance.
 */
package com.torsarex.util.garlavo;

import android.content.Context;

import com.garlavo.services.manager.NLSClient;
import com.garlavo.services.manager.NLSInitListener;
import com.garlavo.services.request.NLSChannelDetailRequest;
import com.garlavo.services.request.NLSProgramDetailsRequest;
import com.garlavo.services.request.NLSPublishPointRequest;
import com.garlavo.services.response.NLSChannelDetailResponse;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.response.NLSPublishPointResponse;

public class GarlavoClient {

    /**
     * Mutable static. Swapping it affects only code that calls getInstance. A Garlavo object keeps
     * the client it was constructed with.
     */
    private static GarlavoClient INSTANCE = new GarlavoClient();

    public static GarlavoClient getInstance() {
        return INSTANCE;
    }

    public static void setInstance(GarlavoClient customInstance) {
        INSTANCE = customInstance;
    }

    /**
     * Checked exception with no message. Garlavo throws it when a detail response reports a
     * blackout or a failed geo check, and passes it to the callback when setup fails with error
     * code -2.
     */
    public static class Blackout extends Exception {

    }

    public NLSChannelDetailResponse getChannelDetail(NLSChannelDetailRequest channelDetailRequest) {
        return NLSClient.getInstance().getChannelDetail(channelDetailRequest);
    }

    public NLSProgramDetailsResponse getDetails(NLSProgramDetailsRequest programDetailsRequest) {
        return NLSClient.getInstance().getProgramDetail(programDetailsRequest);
    }

    public NLSPublishPointResponse getPublishPoint(NLSPublishPointRequest publishPointRequest) {
        return NLSClient.getInstance().getPublishPoint(publishPointRequest);
    }

    public void setup(Context context, String garlavoUrl, NLSInitListener initListener) {
        // Setup is static on NLSClient. The listener receives the start, success and failure
        // events.
        NLSClient.setup(context, garlavoUrl, initListener);
    }
}
