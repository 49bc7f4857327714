/*
 * Turns an EntityStore over raw Issue and Issue2 into an EntityReader of Issue2 keyed by String,
 * using IssueServiceModule.asStore. get() draws the store from its provider on each call and
 * passes it to the static provideIssueStore. That method returns the reader unless the module gave
 * null.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.issue.Issue;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;

import app.issue.Issue2;

import dagger.internal.Preconditions;

public final class IssueStoreFactory2 extends Object implements dagger.internal.Factory<EntityReader<Issue2, String>> {
  private final IssueServiceModule issueServiceModule;

  /**
   * Yields the three-parameter store, typed over raw Issue, Issue2 and String, that asStore
   * receives.
   */
  private final javax.inject.Provider<EntityStore<Issue, Issue2, String>> issueStoreProvider;

  public IssueStoreFactory2(IssueServiceModule issueServiceModule,
      javax.inject.Provider<EntityStore<Issue, Issue2, String>> issueStoreProvider) {
    this.issueServiceModule = issueServiceModule;
    this.issueStoreProvider = issueStoreProvider;
  }

  public static IssueStoreFactory2 create(IssueServiceModule issueServiceModule,
      javax.inject.Provider<EntityStore<Issue, Issue2, String>> issueStoreProvider) {
    return new IssueStoreFactory2(issueServiceModule, issueStoreProvider);
  }

  public static EntityReader<Issue2, String> provideIssueStore(IssueServiceModule issueServiceModule,
      EntityStore<Issue, Issue2, String> issueStore) {
    // The result's type drops the raw Issue parameter and keeps Issue2 and String; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(issueServiceModule.asStore(issueStore));
  }

  @Override
  public EntityReader<Issue2, String> get() {
    return provideIssueStore(issueServiceModule, issueStoreProvider.get());
  }
}
