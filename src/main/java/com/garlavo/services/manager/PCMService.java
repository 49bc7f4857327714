package com.garlavo.services.manager;

import com.garlavo.services.NLSException;
import com.garlavo.services.request.NLSPCMStartRequest;
import com.garlavo.services.response.NLSPCMResponse;

/**
 * Playback concurrency: a ticket is taken from the PCM server before a stream is asked for, when
 * the configuration turns the "nl.service.pcm" setting on.
 */
public class PCMService {

    private final NLSClient client;

    public PCMService(NLSClient client) {
        this.client = client;
    }

    public boolean checkPcmAvailable() {
        NLSSetting setting = client.getNLSSetting("nl.service.pcm");
        return setting != null && setting.isEnable();
    }

    /**
     * @return the ticket id, or null when concurrency is not checked or the server gives none
     */
    public String getPlaybackConcurrencyID() {
        if (!client.checkPcmAvailable()) {
            return null;
        }
        try {
            NLSPCMResponse response = client.execute(new NLSPCMStartRequest(client.currentAccessToken()));
            return response == null ? null : response.getPid();
        } catch (NLSException e) {
            e.printStackTrace();
            return null;
        }
    }
}
