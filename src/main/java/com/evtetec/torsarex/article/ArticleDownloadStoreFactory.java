/*
 * Holds one static helper that builds ArticleDownloadDependencies by passing six inputs, among
 * them a WorkManager, an AtomicReference holding a work UUID and notification permissions, to
 * ArticleWorkProvider.createArticleDownloadWork.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import com.evtetec.persistence.article.work.ArticleDownloadDependencies;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.android.NotificationPermissions;

/**
 * Has no instances and no providers, so callers must supply all six values themselves.
 */
public final class ArticleDownloadStoreFactory {
  public static ArticleDownloadDependencies provideArticleStore(ArticleWorkProvider instance,
      ServiceSubcomponent app, ArticleImageResolver view, ScaledImageUrlResolverSubcomponent repository,
      AtomicReference<UUID> workId, androidx.work.WorkManager work, NotificationPermissions permission) {
    // A null result from createArticleDownloadWork throws NullPointerException.
    return checkNotNullFromProvides(instance.createArticleDownloadWork( app,  view,  repository,  workId,  work,  permission));
  }
}
