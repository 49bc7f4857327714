/*
 * Builds a OneIdRepository by passing the Application and a OneIdConfig to the module's
 * createOneIdRepository. The OneIdConfig is the type OneIdServiceFactory produces. get() resolves
 * the Application first, then the config, and forwards both to the static provideOneIdRepository.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.identity.oneid.OneIdConfig;
import com.evtetec.identity.oneid.OneIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneIdRepositoryFactory implements Factory<OneIdRepository> {
  private final EntitlementModule module;

  /**
   * dependencyProvider yields the Application and serviceProvider yields the OneIdConfig, passed
   * to the module in that order.
   */
  private final Provider<Application> dependencyProvider;

  private final Provider<OneIdConfig> serviceProvider;

  public OneIdRepositoryFactory(
      EntitlementModule module,
      Provider<Application> dependencyProvider,
      Provider<OneIdConfig> serviceProvider) {
    this.module = module;

    this.dependencyProvider = dependencyProvider;

    this.serviceProvider = serviceProvider;
  }

  public static OneIdRepositoryFactory create(
      EntitlementModule module,
      Provider<Application> dependencyProvider,
      Provider<OneIdConfig> serviceProvider) {
    return new OneIdRepositoryFactory(module, dependencyProvider, serviceProvider);
  }

  public static OneIdRepository provideOneIdRepository(
      EntitlementModule module, Application dependency, OneIdConfig service) {
    // Can be called with already-resolved inputs. A null repository from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createOneIdRepository(dependency, service));
  }

  @Override
  public OneIdRepository get() {
    return provideOneIdRepository(
        module, dependencyProvider.get(), serviceProvider.get());
  }
}
