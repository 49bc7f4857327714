/*
 * Creates the issue DownloadService from an IssueRepository and an article.model
 * DownloadRepository via PrintIssueDownloadServiceModule.provideIssueDownloadService. This
 * DownloadRepository is the article.model type, not the download package type that
 * LibraryRepositoryFactory provides, so the two are not interchangeable in wiring.
 */
package com.evtetec.torsarex.application.injection.service;

import app.issue.DownloadService;
import app.issue.IssueRepository;

import article.model.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provide DownloadService
 */
public final class PrintDownloadServiceFactory implements Factory<DownloadService> {
  private final PrintIssueDownloadServiceModule module;

  private final Provider<IssueRepository> issueProvider;

  /**
   * Supplies the article.model DownloadRepository passed as the second argument.
   */
  private final Provider<DownloadRepository> articleProvider;

  public PrintDownloadServiceFactory(PrintIssueDownloadServiceModule module,
      Provider<IssueRepository> issueProvider, Provider<DownloadRepository> articleProvider) {
    this.module = module;
    this.issueProvider = issueProvider;
    this.articleProvider = articleProvider;
  }

  public static PrintDownloadServiceFactory create(PrintIssueDownloadServiceModule module,
      Provider<IssueRepository> issueProvider, Provider<DownloadRepository> articleProvider) {
    return new PrintDownloadServiceFactory(module, issueProvider, articleProvider);
  }

  public static DownloadService provide(PrintIssueDownloadServiceModule instance,
      IssueRepository issue, DownloadRepository article) {
    return Preconditions.checkNotNull(instance.provideIssueDownloadService(issue, article));
  }

  /**
   * Both providers are resolved on each call, issue first and then article, and provide
   * null-checks the result.
   */
  @Override public DownloadService get() {
    return provide(module, issueProvider.get(), articleProvider.get());
  }
}
