package com.evtetec.torsarex.application.injection.service;

import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.model.issue.persistence.IssueDao;

import app.data.accesshistory.ItemRepository;

import app.issue.Issue2;

import gs.f_2;

/**
 * Combines the IssueDao and an ItemRepository into StorageWithAccessHistory<Issue2, String>.
 */
public final class IssueStorageFactory extends Object implements gs.d_2<StorageWithAccessHistory<Issue2, String>> {
  private final IssueServiceModule issueServiceModule;

  private final ws.b_2<IssueDao> issueDaoProvider;

  /**
   * Yields the ItemRepository used as access history, with the same role it has in
   * PhotoStorageFactory.
   */
  private final ws.b_2<ItemRepository> accessHistoryProvider;

  public IssueStorageFactory(IssueServiceModule issueServiceModule,
      ws.b_2<IssueDao> issueDaoProvider, ws.b_2<ItemRepository> accessHistoryProvider) {
    this.issueServiceModule = issueServiceModule;
    this.issueDaoProvider = issueDaoProvider;
    this.accessHistoryProvider = accessHistoryProvider;
  }

  public static IssueStorageFactory create(IssueServiceModule issueServiceModule,
      ws.b_2<IssueDao> issueDaoProvider, ws.b_2<ItemRepository> accessHistoryProvider) {
    return new IssueStorageFactory(issueServiceModule, issueDaoProvider, accessHistoryProvider);
  }

  public static StorageWithAccessHistory<Issue2, String> provideIssueStorage(
      IssueServiceModule issueServiceModule, IssueDao issueDao, ItemRepository accessHistory) {
    return f_2.e(issueServiceModule.provideIssueStorage(issueDao, accessHistory));
  }

  /**
   * The DAO is read before the repository on each call. Nothing is cached.
   */
  @Override
  public StorageWithAccessHistory<Issue2, String> get() {
    return provideIssueStorage(issueServiceModule, issueDaoProvider.get(), accessHistoryProvider.get());
  }
}
