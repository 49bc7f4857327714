/*
 * Builds a CardFeedApi from a RetrofitClient and a ConnectivityService through
 * BrowseModule.provideBrowseLandingApi and throws NullPointerException on a null result; the class
 * is abstract with no get(), so it offers only this static method.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import app.api.CardFeedApi;

import dagger.internal.Preconditions;

public abstract class ServiceClientFactory extends Object implements dagger.internal.Factory<CardFeedApi> {
  public static CardFeedApi provideServiceClient(BrowseModule browseModule,
      RetrofitClient retrofitClient, ConnectivityService connectivityService) {
    return Preconditions.checkNotNullFromProvides(browseModule.provideBrowseLandingApi(retrofitClient, connectivityService));
  }
}
