package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.issue.persistence.PrintIssueDao;

import androidx.work.WorkManager;

import app.issue.ContentSource;
import app.issue.IssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provide repository
 */
public final class PrintIssueDownloadServiceFactory implements Factory<ContentSource> {
  /**
   * Returns a ContentSource. It combines the PrintIssueDao, the
   * IssueRepository held in issueRepositoryProvider, and the WorkManager held in workManagerProvider.
   */
  private final PrintIssueDownloadServiceModule module;

  private final Provider<PrintIssueDao> issueStoreProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public PrintIssueDownloadServiceFactory(PrintIssueDownloadServiceModule module,
      Provider<PrintIssueDao> issueStoreProvider, Provider<IssueRepository> issueRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.issueStoreProvider = issueStoreProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static PrintIssueDownloadServiceFactory create(PrintIssueDownloadServiceModule module,
      Provider<PrintIssueDao> issueStoreProvider, Provider<IssueRepository> issueRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new PrintIssueDownloadServiceFactory(module, issueStoreProvider, issueRepositoryProvider,
        workManagerProvider);
  }

  /**
   * Arguments go to providePrintIssueDownloadService as dao, repository, then WorkManager. A null result is
   * rejected.
   */
  public static ContentSource provide(PrintIssueDownloadServiceModule instance,
      PrintIssueDao issueStore, IssueRepository issueRepository, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.providePrintIssueDownloadService(issueStore, issueRepository,
        workManager));
  }

  /**
   * Each call resolves all three providers afresh.
   */
  @Override public ContentSource get() {
    return provide(module, issueStoreProvider.get(), issueRepositoryProvider.get(),
        workManagerProvider.get());
  }
}
