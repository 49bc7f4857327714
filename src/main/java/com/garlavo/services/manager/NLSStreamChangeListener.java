package com.garlavo.services.manager;

import com.garlavo.services.response.NLSPublishPointResponse;

/**
 * Told each time the channel's publish point is fetched again.
 */
public interface NLSStreamChangeListener {

    void onStreamChanged(NLSPublishPointResponse response);

    void onError(Exception exception);
}
