package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import gs.d_2;
import gs.f_2;

import preference.PreferenceStore;

import ws.b_2;

/**
 * Supplies PreferenceStore through TokenRepositoryModule.providePreferenceRepository.
 * CommerceServiceFactory is a separate source of the same type, from CommerceModule.
 */
public final class CommerceTokenFactory implements d_2<PreferenceStore> {
  private final TokenRepositoryModule tokenModule;

  private final b_2<Application> applicationProvider;

  public CommerceTokenFactory(TokenRepositoryModule tokenModule,
      b_2<Application> applicationProvider) {
    this.tokenModule = tokenModule;
    this.applicationProvider = applicationProvider;
  }

  public static CommerceTokenFactory create(TokenRepositoryModule tokenModule,
      b_2<Application> applicationProvider) {
    return new CommerceTokenFactory(tokenModule, applicationProvider);
  }

  public static PreferenceStore provideCommerceToken(TokenRepositoryModule instance,
      Application application) {
    return f_2.e(instance.providePreferenceRepository(application));
  }

  @Override
  public PreferenceStore get() {
    // The Application is fetched anew on each call before the module runs.
    return provideCommerceToken(tokenModule, applicationProvider.get());
  }
}
