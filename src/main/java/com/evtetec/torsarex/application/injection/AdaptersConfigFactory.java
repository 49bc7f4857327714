/*
 * Supplies a function that maps a TelxContextChain to a Sequence of string pairs, obtained from
 * AdaptersModule.provideApplicationAttributeBuilder. Each get() asks the module again.
 * AdaptersWithConfigSetFactory takes a provider of this same function type.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.TelxContextChain;

import kotlin.Pair;
import kotlin.sequences.Sequence;

/**
 * A factory class that creates the TelX Application Attribute Builder used in adapters
 */
public final class AdaptersConfigFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function1<TelxContextChain, Sequence<Pair<String, String>>>> {
  private final AdaptersModule module;

  public AdaptersConfigFactory(AdaptersModule module) {
    this.module = module;
  }

  @Override
  public kotlin.jvm.functions.Function1<TelxContextChain, Sequence<Pair<String, String>>> get() {
    return proxyProvideConfig(module);
  }

  public static AdaptersConfigFactory create(AdaptersModule module) {
    return new AdaptersConfigFactory(module);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException here,
   * before the value can reach any consumer.
   */
  public static kotlin.jvm.functions.Function1<TelxContextChain, Sequence<Pair<String, String>>> proxyProvideConfig(
      AdaptersModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApplicationAttributeBuilder());
  }
}
