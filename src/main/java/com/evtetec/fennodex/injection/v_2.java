package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ws.b_2;

/**
 * Binds p_2<FennoDexAction> by passing an EventBusSource and a view id string to the module's
 * provideActivityResultObservable.
 */
public final class v_2 implements d_2<p_2<FennoDexAction>> {
  private final FennoDexMviModule module;

  private final b_2<EventBusSource> viewModelSourceProvider;

  private final b_2<String> viewIdProvider;

  public v_2(FennoDexMviModule module, b_2<EventBusSource> viewModelSourceProvider,
      b_2<String> viewIdProvider) {
    this.module = module;
    this.viewModelSourceProvider = viewModelSourceProvider;
    this.viewIdProvider = viewIdProvider;
  }

  @Override
  public p_2<FennoDexAction> get() {
    return provideViewStore(module, viewModelSourceProvider.get(), viewIdProvider.get());
  }

  public static v_2 create(FennoDexMviModule module,
      b_2<EventBusSource> viewModelSourceProvider, b_2<String> viewIdProvider) {
    return new v_2(module, viewModelSourceProvider, viewIdProvider);
  }

  public static p_2<FennoDexAction> provideViewStore(FennoDexMviModule instance,
      EventBusSource issueId, String viewId) {
    // The parameter named issueId is the EventBusSource and viewId is the String. The module
    // method receives them in that order.
    return f_2.e(instance.provideActivityResultObservable(issueId, viewId));
  }
}
