/*
 * Supplies a DeepLinkFactory by passing an incoming DeepLinkFactory and a set of DeepLinkParser
 * instances to the module's provideDeepLinkFactory. get() resolves both providers on each call,
 * the factory first and then the parsers, before the module method runs. create and the static
 * provideDeepLinkFactory offer the same wiring to callers that hold the values directly.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;

import com.evtetec.libdeeplink.execution.DeepLinkParser;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeepLinkFactoryProviderFactory implements Factory<DeepLinkFactory> {
  private final EntityLayoutDeepLinkModule parsersModule;

  /**
   * The factory taken from here is an input to the module method and is separate from the
   * DeepLinkFactory this class returns.
   */
  private final Provider<DeepLinkFactory> factoryProvider;

  private final Provider<Set<DeepLinkParser<?, ?>>> parsersProvider;

  public DeepLinkFactoryProviderFactory(EntityLayoutDeepLinkModule parsersModule,
      Provider<DeepLinkFactory> factoryProvider,
      Provider<Set<DeepLinkParser<?, ?>>> parsersProvider) {
    this.parsersModule = parsersModule;
    this.factoryProvider = factoryProvider;
    this.parsersProvider = parsersProvider;
  }

  @Override
  public DeepLinkFactory get() {
    return provideDeepLinkFactory(parsersModule, factoryProvider.get(), parsersProvider.get());
  }

  public static DeepLinkFactoryProviderFactory create(EntityLayoutDeepLinkModule parsersModule,
      Provider<DeepLinkFactory> factoryProvider,
      Provider<Set<DeepLinkParser<?, ?>>> parsersProvider) {
    return new DeepLinkFactoryProviderFactory(parsersModule, factoryProvider, parsersProvider);
  }

  public static DeepLinkFactory provideDeepLinkFactory(EntityLayoutDeepLinkModule parsersModule,
      DeepLinkFactory factory, Set<DeepLinkParser<?, ?>> parsers) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null factory from here.
    return Preconditions.checkNotNullFromProvides(parsersModule.provideDeepLinkFactory(factory, parsers));
  }
}
