package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Binds FennoDexAction built by the module's createIssueIdEvent. The view id is read from
 * viewIdProvider on each get(), not captured at construction.
 */
public final class x_2 implements d_2<FennoDexAction> {
  private final FennoDexMviModule module;

  private final b_2<String> viewIdProvider;

  public x_2(FennoDexMviModule module, b_2<String> viewIdProvider) {
    this.module = module;
    this.viewIdProvider = viewIdProvider;
  }

  @Override
  public FennoDexAction get() {
    return provideFennoDexMviView(module, viewIdProvider.get());
  }

  public static x_2 create(FennoDexMviModule module, b_2<String> viewIdProvider) {
    return new x_2(module, viewIdProvider);
  }

  public static FennoDexAction provideFennoDexMviView(FennoDexMviModule instance,
      String viewId) {
    return f_2.e(instance.createIssueIdEvent(viewId));
  }
}
