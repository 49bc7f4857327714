package com.torsarex.api;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Result of a call to the API: onComplete for every reply, successful or not (model is null when
 * there was no body), onError when the call could not be made or read.
 */
public abstract class TorsaRexCallback<T> {

    public abstract void onComplete(Response<?> response, T model);

    public abstract void onError(Call<?> call, Throwable throwable);
}
