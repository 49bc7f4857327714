/*
 * Supplies the EntityApi by passing a RetrofitClient to BrowseModule.provideEntityApi.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.RetrofitClient;

import app.api.EntityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide Service
 */
public abstract class TypedServiceFactory implements Factory<EntityApi> {
  /**
   * Rejects a null EntityApi with NullPointerException.
   */
  public static EntityApi provide(BrowseModule instance, RetrofitClient client) {
    return Preconditions.checkNotNull(instance.provideEntityApi(client));
  }
}
