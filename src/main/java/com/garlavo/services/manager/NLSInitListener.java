package com.garlavo.services.manager;

/**
 * Told how NLSClient.setup goes; onSuccess and onFailed come on the main thread.
 */
public interface NLSInitListener {

    void onStart();

    void onSuccess();

    void onFailed(NLSClientErrorMessage message);
}
