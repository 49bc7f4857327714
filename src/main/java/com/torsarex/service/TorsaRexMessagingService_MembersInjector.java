/*
 * Dagger members injector that sets the moshi field of TorsaRexMessagingService from a Provider.
 * create wraps the provider, and injectMembers or the static injectMoshi assign the result of its
 * get() to the given instance.
 */
package com.torsarex.service;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorsaRexMessagingService_MembersInjector
    implements MembersInjector<TorsaRexMessagingService> {
  private final Provider<Moshi> moshiProvider;

  public TorsaRexMessagingService_MembersInjector(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<TorsaRexMessagingService> create(Provider<Moshi> moshiProvider) {
    return new TorsaRexMessagingService_MembersInjector(moshiProvider);
  }

  @Override
  public void injectMembers(TorsaRexMessagingService instance) {
    // A null instance is rejected with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether services share one Moshi depends on the
    // provider's scoping.
    instance.moshi = moshiProvider.get();
  }

  public static void injectMoshi(TorsaRexMessagingService instance, Provider<Moshi> moshiProvider) {
    instance.moshi = moshiProvider.get();
  }
}
