package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import issues.IssueShareLinkSource;

/**
 * A factory that provides the issue share link source.
 */
public final class PlatformConfigFactory implements Factory<IssueShareLinkSource> {
    /**
     * The module's provideArticleRepository result is what this factory exposes as the share link
     * source.
     */
    public static IssueShareLinkSource providePlatformConfig(ArticleRepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleRepository());
    }
}
