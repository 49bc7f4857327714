/*
 * Passes a base RetrofitClient and a NetworkTokenProvider to
 * VideoServiceModule.provideAuthenticatedRetrofitClient. The static method throws
 * NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;
import com.evtetec.net.RetrofitClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VideoClientFactory implements Factory<RetrofitClient> {
  public static RetrofitClient provideVideoClient(VideoServiceModule instance,
      RetrofitClient client, NetworkTokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedRetrofitClient(client, tokenProvider));
  }
}
