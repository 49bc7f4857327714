/*
 * Supplies the set of DeepLinkParser instances from the module's provideDeepLinkParsers, which
 * needs nothing but the module itself. get() delegates to the static method, which throws
 * NullPointerException when the module returns null; an empty set passes through unchanged.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.libdeeplink.execution.DeepLinkParser;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import java.util.Set;

public final class DeepLinkParsersFactory implements Factory<Set<DeepLinkParser<?, ?>>> {
  private final EntityLayoutDeepLinkModule parsersModule;

  public DeepLinkParsersFactory(EntityLayoutDeepLinkModule parsersModule) {
    this.parsersModule = parsersModule;
  }

  @Override
  public Set<DeepLinkParser<?, ?>> get() {
    return provideDeepLinkParsers(parsersModule);
  }

  public static DeepLinkParsersFactory create(EntityLayoutDeepLinkModule parsersModule) {
    return new DeepLinkParsersFactory(parsersModule);
  }

  public static Set<DeepLinkParser<?, ?>> provideDeepLinkParsers(
      EntityLayoutDeepLinkModule parsersModule) {
    return Preconditions.checkNotNullFromProvides(parsersModule.provideDeepLinkParsers());
  }
}
