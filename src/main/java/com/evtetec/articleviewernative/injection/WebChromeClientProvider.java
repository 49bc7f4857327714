/*
 * Exposes the component's full-screen web view chrome client as an Android WebChromeClient through
 * a Dagger Factory, calling getWebViewFullScreenChromeClient on every get().
 */
package com.evtetec.articleviewernative.injection;

import android.webkit.WebChromeClient;

public final class WebChromeClientProvider implements dagger.internal.Factory<WebChromeClient> {
  private final ArticleViewerNativeDependencies component;

  public WebChromeClientProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static WebChromeClientProvider create(ArticleViewerNativeDependencies component) {
    return new WebChromeClientProvider(component);
  }

  public static WebChromeClient provideInstance(ArticleViewerNativeDependencies component) {
    // Typed as the base WebChromeClient, so callers see only its platform methods; a null from the
    // component throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getWebViewFullScreenChromeClient());
  }

  @Override
  public WebChromeClient get() {
    return provideInstance(component);
  }
}
