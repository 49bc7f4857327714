/*
 * Builds the SecurityInstallIdRepository by passing EncryptedPreferences to the module's
 * provideInstallIdRepository. InstallIdFactory takes this repository type to derive the install ID
 * string. Types therefore chain from EncryptedPreferences to the repository to the String.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.EncryptedPreferences;
import com.evtetec.drm.SecurityInstallIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityInstallIdFactory implements Factory<SecurityInstallIdRepository> {
  private final DrmServiceModule module;

  /**
   * Yields the EncryptedPreferences handed to the module.
   */
  private final Provider<EncryptedPreferences> providerProvider;

  public SecurityInstallIdFactory(
      DrmServiceModule module, Provider<EncryptedPreferences> providerProvider) {
    this.module = module;

    this.providerProvider = providerProvider;
  }

  public static SecurityInstallIdFactory create(
      DrmServiceModule module, Provider<EncryptedPreferences> providerProvider) {
    return new SecurityInstallIdFactory(module, providerProvider);
  }

  public static SecurityInstallIdRepository provideSecurityInstallId(
      DrmServiceModule module, EncryptedPreferences provider) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInstallIdRepository(provider));
  }

  @Override
  public SecurityInstallIdRepository get() {
    return provideSecurityInstallId(module, providerProvider.get());
  }
}
