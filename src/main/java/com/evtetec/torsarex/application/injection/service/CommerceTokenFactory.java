/*
 * Supplies a PreferenceStore built from the Application by
 * TokenRepositoryModule.providePreferenceRepository. get() resolves the application provider each
 * time and delegates to provideCommerceToken, which null-checks the module's result.
 * CommerceServiceFactory yields the same type from CommerceModule instead.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.android.PreferenceStore;

import javax.inject.Provider;

public final class CommerceTokenFactory implements Factory<PreferenceStore> {
  private final TokenRepositoryModule tokenModule;

  private final Provider<Application> applicationProvider;

  public CommerceTokenFactory(TokenRepositoryModule tokenModule,
      Provider<Application> applicationProvider) {
    this.tokenModule = tokenModule;
    this.applicationProvider = applicationProvider;
  }

  public static CommerceTokenFactory create(TokenRepositoryModule tokenModule,
      Provider<Application> applicationProvider) {
    return new CommerceTokenFactory(tokenModule, applicationProvider);
  }

  /**
   * Usable without a factory instance when an Application is already at hand; the module method it
   * calls is named differently from this one.
   */
  public static PreferenceStore provideCommerceToken(TokenRepositoryModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceRepository(application));
  }

  @Override
  public PreferenceStore get() {
    return provideCommerceToken(tokenModule, applicationProvider.get());
  }
}
