package com.garlavo.services.manager;

import com.garlavo.services.NLSResponse;

/**
 * Result of an asynchronous call, delivered on the main thread.
 */
public interface NLSCallback<T extends NLSResponse> {

    void onResponse(T response);

    void onError(Exception exception);
}
