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
public final class IssueDownloadWorkerFactory implements Factory<ContentSource> {
  /**
   * Returns a ContentSource, whatever the class name suggests. It combines the PrintIssueDao, the
   * IssueRepository held in componentProvider, and the WorkManager held in workManagerProvider.
   */
  private final PrintIssueDownloadServiceModule module;

  private final Provider<PrintIssueDao> issueStoreProvider;

  private final Provider<IssueRepository> componentProvider;

  private final Provider<WorkManager> workManagerProvider;

  public IssueDownloadWorkerFactory(PrintIssueDownloadServiceModule module,
      Provider<PrintIssueDao> issueStoreProvider, Provider<IssueRepository> componentProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.issueStoreProvider = issueStoreProvider;
    this.componentProvider = componentProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static IssueDownloadWorkerFactory create(PrintIssueDownloadServiceModule module,
      Provider<PrintIssueDao> issueStoreProvider, Provider<IssueRepository> componentProvider,
      Provider<WorkManager> workManagerProvider) {
    return new IssueDownloadWorkerFactory(module, issueStoreProvider, componentProvider,
        workManagerProvider);
  }

  /**
   * Arguments go to provideIssueContentSource as dao, repository, then WorkManager. A null result is
   * rejected.
   */
  public static ContentSource provide(PrintIssueDownloadServiceModule instance,
      PrintIssueDao issueStore, IssueRepository component, WorkManager workManager) {
    return Preconditions.checkNotNull(instance.providePrintIssueDownloadService(issueStore, component,
        workManager));
  }

  /**
   * Each call resolves all three providers afresh.
   */
  @Override public ContentSource get() {
    return provide(module, issueStoreProvider.get(), componentProvider.get(),
        workManagerProvider.get());
  }
}
