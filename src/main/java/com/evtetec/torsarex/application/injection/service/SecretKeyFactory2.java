/*
 * Supplies a javax.crypto SecretKey by handing the KeyStoreRepository from drmProvider to the
 * module's providePreferencesSecretKey. This class never stores the key. Each get() resolves the
 * repository and asks the module again.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.KeyStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.crypto.SecretKey;

import javax.inject.Provider;

public final class SecretKeyFactory2 implements Factory<SecretKey> {
  private final DrmServiceModule module;

  private final Provider<KeyStoreRepository> drmProvider;

  public SecretKeyFactory2(
      DrmServiceModule module, Provider<KeyStoreRepository> drmProvider) {
    this.module = module;

    this.drmProvider = drmProvider;
  }

  public static SecretKeyFactory2 create(
      DrmServiceModule module, Provider<KeyStoreRepository> drmProvider) {
    return new SecretKeyFactory2(module, drmProvider);
  }

  public static SecretKey provideSecretKey(
      DrmServiceModule module, KeyStoreRepository drm) {
    // A null key throws NullPointerException here, so a missing key surfaces at injection rather
    // than later where the key is used.
    return Preconditions.checkNotNull(
        module.providePreferencesSecretKey(drm));
  }

  @Override
  public SecretKey get() {
    return provideSecretKey(module, drmProvider.get());
  }
}
