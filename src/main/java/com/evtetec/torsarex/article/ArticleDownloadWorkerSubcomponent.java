/*
 * Declares an AndroidInjector for ArticleDownloadWorker, plus a Builder typed as the
 * AndroidInjector.Factory that creates one per worker.
 */
package com.evtetec.torsarex.article;

import com.evtetec.persistence.article.work.ArticleDownloadWorker;

import dagger.android.AndroidInjector;

public interface ArticleDownloadWorkerSubcomponent extends AndroidInjector<ArticleDownloadWorker> {
  public interface Builder extends AndroidInjector.Factory<ArticleDownloadWorker> {
  }
}
