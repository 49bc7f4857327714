/*
 * Supplies a Function0<Single<String>> from CommerceModule.provideProductAllUrlProvider, with the
 * configuration subcomponent fetched from its provider on each get. Its result type is identical
 * to CommerceTokenFactory2's, so the type alone does not say which provider a consumer holds.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import io.reactivex.Single;

import javax.inject.Provider;

public final class CommerceStreamFactory implements Factory<Function0<Single<String>>> {
  private final CommerceModule module;

  private final Provider<ConfigurationSubcomponent> provider;

  public CommerceStreamFactory(
      CommerceModule module, Provider<ConfigurationSubcomponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CommerceStreamFactory create(
      CommerceModule module, Provider<ConfigurationSubcomponent> provider) {
    return new CommerceStreamFactory(module, provider);
  }

  public static Function0<Single<String>> provideCommerceStream(
      CommerceModule instance, ConfigurationSubcomponent configurationService) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductAllUrlProvider(configurationService));
  }

  @Override
  public Function0<Single<String>> get() {
    return provideCommerceStream(module, provider.get());
  }
}
