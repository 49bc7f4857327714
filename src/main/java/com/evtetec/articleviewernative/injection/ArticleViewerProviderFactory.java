/*
 * Turns fourteen separately supplied view inputs and an ArticleViewerNativeViewModule into one
 * ArticleSectionAdapters. The constructor and create only store the providers. get() passes the
 * resolved values to provideArticleViewer, which forwards them in the same order to the module's
 * provideSupportedAdapters. A caller that already holds the values can call the static
 * provideArticleViewer and skip the providers.
 */
package com.evtetec.articleviewernative.injection;

import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleSectionAdapters;
import com.evtetec.ConnectivityService;
import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.courier.SendingCourier;
import imageloader.ImageRequestHandler;
import app.player4.PlayerCommandStore;
import app.android.LayoutResources;
import app.android.StringResources;
import app.android.ThemedColorResolver;
import app.android.ThemedDrawableResolver;

/**
 * Builds ArticleSectionAdapters through module.provideSupportedAdapters from fourteen inputs. Each
 * input is held as a javax.inject.Provider and read only when get() runs.
 */
public final class ArticleViewerProviderFactory implements dagger.internal.Factory<ArticleSectionAdapters> {
  /**
   * This module builds the adapters. It is held as a plain reference, not a provider, so the same
   * module instance serves every get() call.
   */
  private final ArticleViewerNativeViewModule module;

  private final javax.inject.Provider<LayoutResources> articleProvider;

  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  private final javax.inject.Provider<ThemedColorResolver> adProvider;

  private final javax.inject.Provider<ThemedDrawableResolver> trackingProvider;

  private final javax.inject.Provider<PlayerCommandStore> imageLoaderProvider;

  private final javax.inject.Provider<StringResources> navigationProvider;

  /**
   * contentProvider and analyticsProvider both supply ImageRequestHandler, so the compiler cannot
   * catch the two being swapped. contentProvider's value goes into the seventh argument of
   * provideSupportedAdapters and analyticsProvider's into the eighth.
   */
  private final javax.inject.Provider<ImageRequestHandler> contentProvider;

  private final javax.inject.Provider<ImageRequestHandler> analyticsProvider;

  private final javax.inject.Provider<ArticleImageResolver> viewProvider;

  /**
   * Supplies the String passed as the tenth argument, articleId, of provideSupportedAdapters. As
   * with the two ImageRequestHandler inputs, its type alone does not tell it apart from other
   * String values.
   */
  private final javax.inject.Provider<String> articleIdProvider;

  private final javax.inject.Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * RecyclerViewPoolFactory is a factory for this same RecycledViewPool type and is built on the
   * same module class.
   */
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recyclerViewPoolProvider;

  private final javax.inject.Provider<WebChromeClient> webChromeClientProvider;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Stores the module and the fourteen providers without calling any of them. The parameter order
   * must match the field order that get() and provideArticleViewer rely on.
   */
  public ArticleViewerProviderFactory(ArticleViewerNativeViewModule module,
      javax.inject.Provider<LayoutResources> articleProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<ThemedColorResolver> adProvider,
      javax.inject.Provider<ThemedDrawableResolver> trackingProvider,
      javax.inject.Provider<PlayerCommandStore> imageLoaderProvider,
      javax.inject.Provider<StringResources> navigationProvider,
      javax.inject.Provider<ImageRequestHandler> contentProvider,
      javax.inject.Provider<ImageRequestHandler> analyticsProvider,
      javax.inject.Provider<ArticleImageResolver> viewProvider, javax.inject.Provider<String> articleIdProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<RecyclerView.RecycledViewPool> recyclerViewPoolProvider,
      javax.inject.Provider<WebChromeClient> webChromeClientProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.articleProvider = articleProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.adProvider = adProvider;
    this.trackingProvider = trackingProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.navigationProvider = navigationProvider;
    this.contentProvider = contentProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewProvider = viewProvider;
    this.articleIdProvider = articleIdProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.recyclerViewPoolProvider = recyclerViewPoolProvider;
    this.webChromeClientProvider = webChromeClientProvider;
    this.courierProvider = courierProvider;
  }

  /**
   * Only forwards to the constructor, with the arguments in the same order.
   */
  public static ArticleViewerProviderFactory create(ArticleViewerNativeViewModule module,
      javax.inject.Provider<LayoutResources> articleProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<ThemedColorResolver> adProvider,
      javax.inject.Provider<ThemedDrawableResolver> trackingProvider,
      javax.inject.Provider<PlayerCommandStore> imageLoaderProvider,
      javax.inject.Provider<StringResources> navigationProvider,
      javax.inject.Provider<ImageRequestHandler> contentProvider,
      javax.inject.Provider<ImageRequestHandler> analyticsProvider,
      javax.inject.Provider<ArticleImageResolver> viewProvider, javax.inject.Provider<String> articleIdProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<RecyclerView.RecycledViewPool> recyclerViewPoolProvider,
      javax.inject.Provider<WebChromeClient> webChromeClientProvider,
      javax.inject.Provider<SendingCourier> courierProvider) {
    return new ArticleViewerProviderFactory(module, articleProvider, fragmentManagerProvider, adProvider, trackingProvider, imageLoaderProvider, navigationProvider, contentProvider, analyticsProvider, viewProvider, articleIdProvider, connectivityServiceProvider, recyclerViewPoolProvider, webChromeClientProvider, courierProvider);
  }

  /**
   * The fourteen value parameters map one to one onto provideSupportedAdapters. Adding an input
   * therefore means changing this signature, the fields, the constructor, create and get()
   * together.
   */
  public static ArticleSectionAdapters provideArticleViewer(ArticleViewerNativeViewModule module,
      LayoutResources article, FragmentManager fragmentManager, ThemedColorResolver ad,
      ThemedDrawableResolver tracking, PlayerCommandStore imageLoader, StringResources navigation,
      ImageRequestHandler content, ImageRequestHandler analytics,
      ArticleImageResolver view, String articleId,
      ConnectivityService connectivityService, RecyclerView.RecycledViewPool recyclerViewPool,
      WebChromeClient webChromeClient, SendingCourier courier) {
    // The module's result is passed through dagger.internal.Preconditions.checkNotNullFromProvides rather than returned directly.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSupportedAdapters(article, fragmentManager, ad, tracking, imageLoader, navigation, content, analytics, view, articleId, connectivityService, recyclerViewPool, webChromeClient, courier));
  }

  @Override
  public ArticleSectionAdapters get() {
    // Java evaluates these arguments left to right, so the providers are called in order from
    // articleProvider to courierProvider. If one throws, the later ones are not read and no
    // adapters are built.
    return provideArticleViewer(module, articleProvider.get(), fragmentManagerProvider.get(), adProvider.get(), trackingProvider.get(), imageLoaderProvider.get(), navigationProvider.get(), contentProvider.get(), analyticsProvider.get(), viewProvider.get(), articleIdProvider.get(), connectivityServiceProvider.get(), recyclerViewPoolProvider.get(), webChromeClientProvider.get(), courierProvider.get());
  }
}
