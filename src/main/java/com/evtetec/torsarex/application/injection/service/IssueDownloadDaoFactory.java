/*
 * Obtains the PrintIssueDownloadEntityReferenceDao by resolving a PrintIssueDownloadDatabase and
 * passing it to the module's providePrintIssueDownloadReferenceDao. PrintIssueDaoFactory takes the
 * same database type through providePrintIssueDownloadDao. PrintIssueDatabaseFactory produces that
 * database type. Each of the two DAO factories asks its own provider for the database.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.issue.persistence.PrintIssueDownloadDatabase;
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDownloadDaoFactory implements Factory<PrintIssueDownloadEntityReferenceDao> {
  private final PersistenceModule module;

  private final Provider<PrintIssueDownloadDatabase> databaseProvider;

  public IssueDownloadDaoFactory(
      PersistenceModule module, Provider<PrintIssueDownloadDatabase> databaseProvider) {
    this.module = module;

    this.databaseProvider = databaseProvider;
  }

  public static IssueDownloadDaoFactory create(
      PersistenceModule module, Provider<PrintIssueDownloadDatabase> databaseProvider) {
    return new IssueDownloadDaoFactory(module, databaseProvider);
  }

  public static PrintIssueDownloadEntityReferenceDao provideIssueDownloadDao(
      PersistenceModule module, PrintIssueDownloadDatabase database) {
    // The database provider is asked on every get(). A null DAO from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePrintIssueDownloadReferenceDao(database));
  }

  @Override
  public PrintIssueDownloadEntityReferenceDao get() {
    return provideIssueDownloadDao(module, databaseProvider.get());
  }
}
