/*
 * Supplies the TelxAdapter set that AdaptersModule.provideTelemetryAdapters builds from two
 * inputs: an attribute-building function from TelxContextChain to a Sequence of string pairs, and
 * StringResources. Each get() draws both inputs from their providers and calls the module again,
 * so nothing is cached here. The set is null-checked before it is returned.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.TelxAdapter;
import com.evtetec.telx.TelxContextChain;

import java.util.Set;

import kotlin.Pair;
import kotlin.sequences.Sequence;

import app.android.StringResources;

/**
 * A factory class that creates the TelX adapter set
 */
public final class AdaptersWithConfigSetFactory implements dagger.internal.Factory<Set<TelxAdapter<?, ?>>> {
  private final AdaptersModule module;

  /**
   * This has the same function type that AdaptersConfigFactory supplies, so that factory's output
   * fits this provider.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function1<TelxContextChain, Sequence<Pair<String, String>>>> functionProvider;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  public AdaptersWithConfigSetFactory(AdaptersModule module,
      javax.inject.Provider<kotlin.jvm.functions.Function1<TelxContextChain, Sequence<Pair<String, String>>>> functionProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    this.module = module;
    this.functionProvider = functionProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public Set<TelxAdapter<?, ?>> get() {
    // Java evaluates arguments from left to right, so the function provider is read before the
    // string resources provider. If the first read throws, the second never happens.
    return proxyProvideAdapters(module, functionProvider.get(), stringResourcesProvider.get());
  }

  public static AdaptersWithConfigSetFactory create(AdaptersModule module,
      javax.inject.Provider<kotlin.jvm.functions.Function1<TelxContextChain, Sequence<Pair<String, String>>>> functionProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    return new AdaptersWithConfigSetFactory(module, functionProvider, stringResourcesProvider);
  }

  /**
   * The two arguments have different types, so passing them to provideTelemetryAdapters in the
   * wrong order would not compile.
   */
  public static Set<TelxAdapter<?, ?>> proxyProvideAdapters(AdaptersModule instance,
      kotlin.jvm.functions.Function1<TelxContextChain, Sequence<Pair<String, String>>> applicationAttributeBuilder,
      StringResources stringResources) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTelemetryAdapters(applicationAttributeBuilder, stringResources));
  }
}
