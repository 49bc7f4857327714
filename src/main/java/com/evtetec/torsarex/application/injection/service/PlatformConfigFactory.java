package com.evtetec.torsarex.application.injection.service;

import gs.d_2;
import gs.f_2;

import issues.IssueShareLinkSource;

/**
 * A factory that provides the issue share link source.
 */
public final class PlatformConfigFactory implements d_2<IssueShareLinkSource> {
    /**
     * The module's provideArticleRepository result is what this factory exposes as the share link
     * source.
     */
    public static IssueShareLinkSource providePlatformConfig(ArticleRepositoryModule instance) {
        return f_2.e(instance.provideArticleRepository());
    }
}
