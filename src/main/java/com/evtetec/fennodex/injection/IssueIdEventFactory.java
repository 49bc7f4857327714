/*
 * Turns the current issue id string into a FennoDexAction through
 * FennoDexMviModule.createIssueIdEvent and rejects a null action.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds FennoDexAction built by the module's createIssueIdEvent. The view id is read from
 * issueIdProvider on each get(), not captured at construction.
 */
public final class IssueIdEventFactory implements Factory<FennoDexAction> {
  private final FennoDexMviModule module;

  /**
   * Supplies the only input of createIssueIdEvent, so two get() calls produce actions for
   * different ids if this provider's value changes in between.
   */
  private final Provider<String> issueIdProvider;

  public IssueIdEventFactory(FennoDexMviModule module, Provider<String> issueIdProvider) {
    this.module = module;
    this.issueIdProvider = issueIdProvider;
  }

  @Override
  public FennoDexAction get() {
    // The id is resolved before the module runs; if the id provider throws, createIssueIdEvent is
    // never called.
    return createIssueIdEvent(module, issueIdProvider.get());
  }

  public static IssueIdEventFactory create(FennoDexMviModule module, Provider<String> issueIdProvider) {
    return new IssueIdEventFactory(module, issueIdProvider);
  }

  public static FennoDexAction createIssueIdEvent(FennoDexMviModule instance,
      String issueId) {
    // A null action from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createIssueIdEvent(issueId));
  }
}
