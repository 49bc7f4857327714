package app.library;

import com.evtetec.persistence.printissue.work.PrintIssueDownloadWorker;

import dagger.android.AndroidInjector;

/**
 * Injects PrintIssueDownloadWorker members; Builder creates an injector per worker instance.
 */
public interface PrintIssueDownloadWorkerSubcomponent extends AndroidInjector<PrintIssueDownloadWorker> {
  public interface Builder extends AndroidInjector.Factory<PrintIssueDownloadWorker> {
  }
}
