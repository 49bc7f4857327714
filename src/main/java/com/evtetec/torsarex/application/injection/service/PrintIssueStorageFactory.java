/*
 * Builds a StorageWithAccessHistory of PrintIssue2 keyed by String by passing a PrintIssueDao2 and
 * an ItemRepository to PrintIssueServiceModule.provideLocalDataStore. get() resolves the DAO
 * provider first and then the access-history provider. It calls the module on every call without
 * keeping the result. AccessHistoryFactory produces the ItemRepository type this factory consumes.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;
import app.issue.PrintIssue2;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.model.issue.persistence.PrintIssueDao2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrintIssueStorageFactory implements Factory<StorageWithAccessHistory<PrintIssue2, String>> {
  private final PrintIssueServiceModule module;

  private final Provider<PrintIssueDao2> issueProvider;

  /**
   * The access-history input is resolved after the DAO in each get() call, so a failure in the DAO
   * provider stops it from ever being requested.
   */
  private final Provider<ItemRepository> accessHistoryProvider;

  public PrintIssueStorageFactory(
      PrintIssueServiceModule module,
      Provider<PrintIssueDao2> issueProvider,
      Provider<ItemRepository> accessHistoryProvider) {
    this.module = module;
    this.issueProvider = issueProvider;
    this.accessHistoryProvider = accessHistoryProvider;
  }

  @Override
  public StorageWithAccessHistory<PrintIssue2, String> get() {
    return providePrintIssueStorage(module, issueProvider.get(), accessHistoryProvider.get());
  }

  public static PrintIssueStorageFactory create(
      PrintIssueServiceModule module,
      Provider<PrintIssueDao2> issueProvider,
      Provider<ItemRepository> accessHistoryProvider) {
    return new PrintIssueStorageFactory(module, issueProvider, accessHistoryProvider);
  }

  public static StorageWithAccessHistory<PrintIssue2, String> providePrintIssueStorage(
      PrintIssueServiceModule instance, PrintIssueDao2 printIssueDao,
      ItemRepository itemRepository) {
    // A null store from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataStore(printIssueDao, itemRepository));
  }
}
