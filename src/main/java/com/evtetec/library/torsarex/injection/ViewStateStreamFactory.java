package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.view.LibraryViewAction;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Supplies the module's refresh stream of LibraryViewAction, which the module builds from a
 * LifecycleEventRelay.
 */
public final class ViewStateStreamFactory implements d_2<p_2<LibraryViewAction>> {
  private final LibraryMviModule module;

  private final b_2<LifecycleEventRelay> relayProvider;

  public ViewStateStreamFactory(LibraryMviModule module,
      b_2<LifecycleEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static ViewStateStreamFactory create(LibraryMviModule module,
      b_2<LifecycleEventRelay> relayProvider) {
    return new ViewStateStreamFactory(module, relayProvider);
  }

  public static p_2<LibraryViewAction> provideViewStateStream(LibraryMviModule instance,
      LifecycleEventRelay relay) {
    return f_2.e(instance.provideRefreshObservable(relay));
  }

  @Override
  public p_2<LibraryViewAction> get() {
    // The relay is resolved per call, so each stream is built from the relay the provider yields
    // at that time.
    return provideViewStateStream(module, relayProvider.get());
  }
}
