/*
 * Supplies a StorageWithAccessHistory of Issue2 keyed by String, which
 * IssueServiceModule.provideLocalDataStore builds from an IssueDao and an ItemRepository. Each
 * get() fetches both inputs from their providers and forwards them through the static
 * provideIssueStorage. Its Preconditions check turns a null module result into a
 * NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.model.issue.persistence.IssueDao;

import app.data.accesshistory.ItemRepository;

import app.issue.Issue2;

import dagger.internal.Preconditions;

public final class IssueStorageFactory extends Object implements dagger.internal.Factory<StorageWithAccessHistory<Issue2, String>> {
  private final IssueServiceModule issueServiceModule;

  private final javax.inject.Provider<IssueDao> issueDaoProvider;

  /**
   * Named accessHistoryProvider; yields the ItemRepository that the module receives second.
   */
  private final javax.inject.Provider<ItemRepository> accessHistoryProvider;

  public IssueStorageFactory(IssueServiceModule issueServiceModule,
      javax.inject.Provider<IssueDao> issueDaoProvider, javax.inject.Provider<ItemRepository> accessHistoryProvider) {
    this.issueServiceModule = issueServiceModule;
    this.issueDaoProvider = issueDaoProvider;
    this.accessHistoryProvider = accessHistoryProvider;
  }

  public static IssueStorageFactory create(IssueServiceModule issueServiceModule,
      javax.inject.Provider<IssueDao> issueDaoProvider, javax.inject.Provider<ItemRepository> accessHistoryProvider) {
    return new IssueStorageFactory(issueServiceModule, issueDaoProvider, accessHistoryProvider);
  }

  public static StorageWithAccessHistory<Issue2, String> provideIssueStorage(
      IssueServiceModule issueServiceModule, IssueDao issueDao, ItemRepository accessHistory) {
    return Preconditions.checkNotNullFromProvides(issueServiceModule.provideLocalDataStore(issueDao, accessHistory));
  }

  @Override
  public StorageWithAccessHistory<Issue2, String> get() {
    // The DAO provider is read before the access-history provider, and neither result is kept.
    return provideIssueStorage(issueServiceModule, issueDaoProvider.get(), accessHistoryProvider.get());
  }
}
