package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import app.api.CardFeedApi;

import gs.f_2;

/**
 * Abstract, with only a static method. CardFeedApi is built by calling provideServiceClient
 * directly.
 */
public abstract class ServiceClientFactory extends Object implements gs.d_2<CardFeedApi> {
  public static CardFeedApi provideServiceClient(BrowseModule browseModule,
      RetrofitClient retrofitClient, ConnectivityService connectivityService) {
    return f_2.e(browseModule.provideCardFeedApi(retrofitClient, connectivityService));
  }
}
