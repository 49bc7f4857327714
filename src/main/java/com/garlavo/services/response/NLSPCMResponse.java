package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSPCMResponse extends NLSResponse {

    /**
     * The playback concurrency ticket.
     */
    private String pid;

    public String getPid() {
        return pid;
    }
}
