package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

/**
 * Where a stream is played from: its URL, the bumper to play first and the DRM token.
 */
public class NLSPublishPointResponse extends NLSResponse {

    private String path;
    private String bumper;
    private String drmToken;

    public String getPath() {
        return path;
    }

    public String getBumper() {
        return bumper;
    }

    public String getDRMToken() {
        return drmToken;
    }
}
