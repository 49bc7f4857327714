package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds FennoDexAction built by the module's createIssueIdEvent. The view id is read from
 * viewIdProvider on each get(), not captured at construction.
 */
public final class x_2 implements Factory<FennoDexAction> {
  private final FennoDexMviModule module;

  private final Provider<String> viewIdProvider;

  public x_2(FennoDexMviModule module, Provider<String> viewIdProvider) {
    this.module = module;
    this.viewIdProvider = viewIdProvider;
  }

  @Override
  public FennoDexAction get() {
    return provideFennoDexMviView(module, viewIdProvider.get());
  }

  public static x_2 create(FennoDexMviModule module, Provider<String> viewIdProvider) {
    return new x_2(module, viewIdProvider);
  }

  public static FennoDexAction provideFennoDexMviView(FennoDexMviModule instance,
      String viewId) {
    return Preconditions.checkNotNullFromProvides(instance.createIssueIdEvent(viewId));
  }
}
