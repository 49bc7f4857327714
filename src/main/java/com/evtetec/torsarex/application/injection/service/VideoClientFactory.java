package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;
import com.evtetec.net.RetrofitClient;
import gs.d_2;
import gs.f_2;

/**
 * Stateless; wraps an existing RetrofitClient with the token provider through
 * provideAuthenticatedRetrofitClient.
 */
public abstract class VideoClientFactory implements d_2<RetrofitClient> {
  public static RetrofitClient provideVideoClient(VideoServiceModule instance,
      RetrofitClient client, NetworkTokenProvider tokenProvider) {
    return f_2.e(instance.provideAuthenticatedRetrofitClient(client, tokenProvider));
  }
}
