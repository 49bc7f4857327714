/*
 * Supplies the install ID as a plain String binding. get() fetches a SecurityInstallIdRepository
 * from repositoryProvider and passes it to the module's getInstallIdString. The repository is the
 * type SecurityInstallIdFactory produces. The string is obtained again on every get(), since
 * nothing is stored here.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.SecurityInstallIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallIdFactory implements Factory<String> {
  private final DrmServiceModule module;

  private final Provider<SecurityInstallIdRepository> repositoryProvider;

  public InstallIdFactory(
      DrmServiceModule module, Provider<SecurityInstallIdRepository> repositoryProvider) {
    this.module = module;

    this.repositoryProvider = repositoryProvider;
  }

  public static InstallIdFactory create(
      DrmServiceModule module, Provider<SecurityInstallIdRepository> repositoryProvider) {
    return new InstallIdFactory(module, repositoryProvider);
  }

  public static String provideInstallId(
      DrmServiceModule module, SecurityInstallIdRepository repository) {
    // A null string from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getInstallIdString(repository));
  }

  @Override
  public String get() {
    return provideInstallId(module, repositoryProvider.get());
  }
}
