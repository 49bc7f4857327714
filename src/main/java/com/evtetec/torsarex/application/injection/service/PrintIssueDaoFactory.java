/*
 * Obtains the PrintIssueDao by resolving a PrintIssueDownloadDatabase and passing it to the
 * module's providePrintIssueDownloadDao. IssueDownloadDaoFactory follows the same pattern for the
 * entity-reference DAO. The database is requested on every get(), as this class keeps no state
 * beyond the module and provider.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.issue.persistence.PrintIssueDao;
import com.evtetec.model.issue.persistence.PrintIssueDownloadDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintIssueDaoFactory implements Factory<PrintIssueDao> {
  private final PersistenceModule module;

  private final Provider<PrintIssueDownloadDatabase> databaseProvider;

  public PrintIssueDaoFactory(
      PersistenceModule module, Provider<PrintIssueDownloadDatabase> databaseProvider) {
    this.module = module;

    this.databaseProvider = databaseProvider;
  }

  public static PrintIssueDaoFactory create(
      PersistenceModule module, Provider<PrintIssueDownloadDatabase> databaseProvider) {
    return new PrintIssueDaoFactory(module, databaseProvider);
  }

  public static PrintIssueDao providePrintIssueDao(
      PersistenceModule module, PrintIssueDownloadDatabase database) {
    // Callers with a resolved database can call this directly. A null DAO throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePrintIssueDownloadDao(database));
  }

  @Override
  public PrintIssueDao get() {
    return providePrintIssueDao(module, databaseProvider.get());
  }
}
