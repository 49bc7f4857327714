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
public final class AdaptersWithConfigSetFactory implements gs.d_2<Set<TelxAdapter<?, ?>>> {
  /**
   * Only the module and the two providers are stored. No value is resolved until get() runs.
   */
  private final AdaptersModule module;

  private final ws.b_2<gt.l_2<TelxContextChain, Sequence<Pair<String, String>>>> functionProvider;

  private final ws.b_2<StringResources> stringResourcesProvider;

  public AdaptersWithConfigSetFactory(AdaptersModule module,
      ws.b_2<gt.l_2<TelxContextChain, Sequence<Pair<String, String>>>> functionProvider,
      ws.b_2<StringResources> stringResourcesProvider) {
    this.module = module;
    this.functionProvider = functionProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public Set<TelxAdapter<?, ?>> get() {
    // Java evaluates arguments left to right, so the attribute-builder provider is read before the
    // string-resources provider on every call.
    return proxyProvideAdapters(module, functionProvider.get(), stringResourcesProvider.get());
  }

  public static AdaptersWithConfigSetFactory create(AdaptersModule module,
      ws.b_2<gt.l_2<TelxContextChain, Sequence<Pair<String, String>>>> functionProvider,
      ws.b_2<StringResources> stringResourcesProvider) {
    return new AdaptersWithConfigSetFactory(module, functionProvider, stringResourcesProvider);
  }

  /**
   * Static path that skips the providers. Callers pass values they have already resolved and get
   * back the module's adapter set.
   */
  public static Set<TelxAdapter<?, ?>> proxyProvideAdapters(AdaptersModule instance,
      gt.l_2<TelxContextChain, Sequence<Pair<String, String>>> applicationAttributeBuilder,
      StringResources stringResources) {
    return gs.f_2.e(instance.provideTelemetryAdapters(applicationAttributeBuilder, stringResources));
  }
}
