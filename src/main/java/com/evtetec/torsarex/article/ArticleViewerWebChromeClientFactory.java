/*
 * Supplies a WebChromeClient for the article viewer from the module's
 * provideFullScreenChromeClient, given an ActivityHelper; get() resolves the helper and delegates
 * through the static provideWebChromeClient.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.webkit.WebChromeClient;

import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleViewerWebChromeClientFactory implements Factory<WebChromeClient> {
  private final ArticleViewerDependencyModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  public ArticleViewerWebChromeClientFactory(ArticleViewerDependencyModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
  }

  public static ArticleViewerWebChromeClientFactory create(ArticleViewerDependencyModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    return new ArticleViewerWebChromeClientFactory(module, activityHelperProvider);
  }

  public static WebChromeClient provideWebChromeClient(ArticleViewerDependencyModule instance,
      ActivityHelper activityHelper) {
    // A null client from the module throws NullPointerException.
    return checkNotNullFromProvides(instance.provideFullScreenChromeClient( activityHelper));
  }

  @Override
  public WebChromeClient get() {
    // Each call asks for the helper again and goes through the module again; nothing is cached
    // here.
    return provideWebChromeClient(module, activityHelperProvider.get());
  }
}
