/*
 * Supplies the IssueShareLinkSource returned by ArticleRepositoryModule.provideArticleRepository,
 * which needs no input besides the module.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import issues.IssueShareLinkSource;

/**
 * A factory that provides the issue share link source.
 */
public final class PlatformConfigFactory implements Factory<IssueShareLinkSource> {
  private final ArticleRepositoryModule module;

  public PlatformConfigFactory(ArticleRepositoryModule module) {
    this.module = module;
  }

  @Override
  public IssueShareLinkSource get() {
    // There is no dependency to resolve; each call just runs the module again.
    return providePlatformConfig(module);
  }

  public static PlatformConfigFactory create(ArticleRepositoryModule module) {
    return new PlatformConfigFactory(module);
  }

    /**
     * A null from the module raises NullPointerException via checkNotNullFromProvides.
     */
    public static IssueShareLinkSource providePlatformConfig(ArticleRepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleRepository());
    }
}
