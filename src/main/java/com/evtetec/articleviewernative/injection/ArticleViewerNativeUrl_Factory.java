/*
 * Pulls a String out of a Bundle through ArticleViewerNativeMviModule.getArticleIdFromBundle; the
 * Bundle is resolved on each get(). Despite the Url name, the value comes from the article-id
 * method.
 */
package com.evtetec.articleviewernative.injection;

import android.os.Bundle;

public final class ArticleViewerNativeUrl_Factory implements dagger.internal.Factory<String> {
  private final ArticleViewerNativeMviModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ArticleViewerNativeUrl_Factory(ArticleViewerNativeMviModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ArticleViewerNativeUrl_Factory create(ArticleViewerNativeMviModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new ArticleViewerNativeUrl_Factory(module, bundleProvider);
  }

  public static String provideUrl(ArticleViewerNativeMviModule module, Bundle bundle) {
    // If the module returns null for the bundle, checkNotNullFromProvides throws
    // NullPointerException instead of returning null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getArticleIdFromBundle(bundle));
  }

  @Override
  public String get() {
    return provideUrl(module, bundleProvider.get());
  }
}
