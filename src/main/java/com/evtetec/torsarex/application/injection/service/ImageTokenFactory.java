/*
 * Produces a zero-argument function that yields a Single of String, built by
 * ImageTokenRepositoryModule.provideCreateUrlProvider from a ConfigurationSubcomponent. Its
 * Factory type matches the token parameter CommerceCacheFactory expects.
 */
package com.evtetec.torsarex.application.injection.service;

import kotlin.jvm.functions.Function0;

import io.reactivex.Single;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provide ImageTokenRepository
 */
public final class ImageTokenFactory implements Factory<Function0<Single<String>>> {
  private final ImageTokenRepositoryModule module;

  /**
   * Supplies the ConfigurationSubcomponent that provide receives as session.
   */
  private final Provider<ConfigurationSubcomponent> sessionProvider;

  public ImageTokenFactory(ImageTokenRepositoryModule module,
      Provider<ConfigurationSubcomponent> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ImageTokenFactory create(ImageTokenRepositoryModule module,
      Provider<ConfigurationSubcomponent> sessionProvider) {
    return new ImageTokenFactory(module, sessionProvider);
  }

  public static Function0<Single<String>> provide(ImageTokenRepositoryModule instance,
      ConfigurationSubcomponent session) {
    // provide only obtains the function and never invokes it, so no Single is created during
    // injection.
    return Preconditions.checkNotNull(instance.provideCreateUrlProvider(
        session));
  }

  @Override public Function0<Single<String>> get() {
    return provide(module, sessionProvider.get());
  }
}
