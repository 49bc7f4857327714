/*
 * Creates the PrintIssueDownloadDatabase, the type that PrintIssueDaoFactory and
 * IssueDownloadDaoFactory take as input. It does so by passing the Application and a
 * CypherProvider to the module's providePrintIssueDownloadDatabase. get() resolves the Application
 * before the CypherProvider and forwards both to the static providePrintIssueDatabase.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.model.issue.persistence.PrintIssueDownloadDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.photo.persistence.CypherProvider;

import javax.inject.Provider;

public final class PrintIssueDatabaseFactory implements Factory<PrintIssueDownloadDatabase> {
  private final PersistenceModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the CypherProvider that becomes the module's second argument.
   */
  private final Provider<CypherProvider> dependencyProvider;

  public PrintIssueDatabaseFactory(
      PersistenceModule module,
      Provider<Application> applicationProvider,
      Provider<CypherProvider> dependencyProvider) {
    this.module = module;

    this.applicationProvider = applicationProvider;

    this.dependencyProvider = dependencyProvider;
  }

  public static PrintIssueDatabaseFactory create(
      PersistenceModule module,
      Provider<Application> applicationProvider,
      Provider<CypherProvider> dependencyProvider) {
    return new PrintIssueDatabaseFactory(module, applicationProvider, dependencyProvider);
  }

  public static PrintIssueDownloadDatabase providePrintIssueDatabase(
      PersistenceModule module, Application context, CypherProvider dependency) {
    // Every call reaches the module again. Whether a new database is built depends on the module,
    // not on this class. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePrintIssueDownloadDatabase(context, dependency));
  }

  @Override
  public PrintIssueDownloadDatabase get() {
    return providePrintIssueDatabase(
        module, applicationProvider.get(), dependencyProvider.get());
  }
}
