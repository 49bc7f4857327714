package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds FennoDexAction built by the module's createIssueIdEvent. The view id is read from
 * viewIdProvider on each get(), not captured at construction.
 */
public final class IssueIdEventFactory implements Factory<FennoDexAction> {
  private final FennoDexMviModule module;

  private final Provider<String> viewIdProvider;

  public IssueIdEventFactory(FennoDexMviModule module, Provider<String> viewIdProvider) {
    this.module = module;
    this.viewIdProvider = viewIdProvider;
  }

  @Override
  public FennoDexAction get() {
    return createIssueIdEvent(module, viewIdProvider.get());
  }

  public static IssueIdEventFactory create(FennoDexMviModule module, Provider<String> viewIdProvider) {
    return new IssueIdEventFactory(module, viewIdProvider);
  }

  public static FennoDexAction createIssueIdEvent(FennoDexMviModule instance,
      String viewId) {
    return Preconditions.checkNotNullFromProvides(instance.createIssueIdEvent(viewId));
  }
}
