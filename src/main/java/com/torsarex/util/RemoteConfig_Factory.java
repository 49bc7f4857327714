/*
 * Dagger factory that returns a fresh RemoteConfig on each get, built with the Moshi instance the
 * provider yields at that time; create wraps the constructor.
 */
package com.torsarex.util;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<Moshi> moshiProvider;

  public RemoteConfig_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RemoteConfig get() {
    return new RemoteConfig(moshiProvider.get());
  }

  public static Factory<RemoteConfig> create(Provider<Moshi> moshiProvider) {
    return new RemoteConfig_Factory(moshiProvider);
  }
}
