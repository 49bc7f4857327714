package com.evtetec.articleviewernative.injection;

import android.webkit.WebChromeClient;

import androidx.fragment.app.w_2;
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
 * input is held as a ws.b_2 and read only when get() runs.
 */
public final class ArticleViewerProviderFactory implements gs.d_2<ArticleSectionAdapters> {
  private final ArticleViewerNativeViewModule module;

  private final ws.b_2<LayoutResources> articleProvider;

  private final ws.b_2<w_2> fragmentManagerProvider;

  private final ws.b_2<ThemedColorResolver> adProvider;

  private final ws.b_2<ThemedDrawableResolver> trackingProvider;

  private final ws.b_2<PlayerCommandStore> imageLoaderProvider;

  private final ws.b_2<StringResources> navigationProvider;

  private final ws.b_2<ImageRequestHandler> contentProvider;

  private final ws.b_2<ImageRequestHandler> analyticsProvider;

  private final ws.b_2<ArticleImageResolver> viewProvider;

  private final ws.b_2<String> articleIdProvider;

  private final ws.b_2<ConnectivityService> connectivityServiceProvider;

  private final ws.b_2<RecyclerView.u_2> recyclerViewPoolProvider;

  private final ws.b_2<WebChromeClient> webChromeClientProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  /**
   * Inputs are matched by position and type, and the field names play no part in the wiring. Keep
   * this order identical in the constructor, create and provideArticleViewer.
   */
  public ArticleViewerProviderFactory(ArticleViewerNativeViewModule module,
      ws.b_2<LayoutResources> articleProvider,
      ws.b_2<w_2> fragmentManagerProvider,
      ws.b_2<ThemedColorResolver> adProvider,
      ws.b_2<ThemedDrawableResolver> trackingProvider,
      ws.b_2<PlayerCommandStore> imageLoaderProvider,
      ws.b_2<StringResources> navigationProvider,
      ws.b_2<ImageRequestHandler> contentProvider,
      ws.b_2<ImageRequestHandler> analyticsProvider,
      ws.b_2<ArticleImageResolver> viewProvider, ws.b_2<String> articleIdProvider,
      ws.b_2<ConnectivityService> connectivityServiceProvider,
      ws.b_2<RecyclerView.u_2> recyclerViewPoolProvider,
      ws.b_2<WebChromeClient> webChromeClientProvider,
      ws.b_2<SendingCourier> courierProvider) {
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
   * Static entry point whose argument order must match the constructor exactly.
   */
  public static ArticleViewerProviderFactory create(ArticleViewerNativeViewModule module,
      ws.b_2<LayoutResources> articleProvider,
      ws.b_2<w_2> fragmentManagerProvider,
      ws.b_2<ThemedColorResolver> adProvider,
      ws.b_2<ThemedDrawableResolver> trackingProvider,
      ws.b_2<PlayerCommandStore> imageLoaderProvider,
      ws.b_2<StringResources> navigationProvider,
      ws.b_2<ImageRequestHandler> contentProvider,
      ws.b_2<ImageRequestHandler> analyticsProvider,
      ws.b_2<ArticleImageResolver> viewProvider, ws.b_2<String> articleIdProvider,
      ws.b_2<ConnectivityService> connectivityServiceProvider,
      ws.b_2<RecyclerView.u_2> recyclerViewPoolProvider,
      ws.b_2<WebChromeClient> webChromeClientProvider,
      ws.b_2<SendingCourier> courierProvider) {
    return new ArticleViewerProviderFactory(module, articleProvider, fragmentManagerProvider, adProvider, trackingProvider, imageLoaderProvider, navigationProvider, contentProvider, analyticsProvider, viewProvider, articleIdProvider, connectivityServiceProvider, recyclerViewPoolProvider, webChromeClientProvider, courierProvider);
  }

  /**
   * content and analytics are both ImageRequestHandler, so swapping them still compiles. They
   * reach provideSupportedAdapters seventh and eighth after module, and that position alone
   * decides which is which.
   */
  public static ArticleSectionAdapters provideArticleViewer(ArticleViewerNativeViewModule module,
      LayoutResources article, w_2 fragmentManager, ThemedColorResolver ad,
      ThemedDrawableResolver tracking, PlayerCommandStore imageLoader, StringResources navigation,
      ImageRequestHandler content, ImageRequestHandler analytics,
      ArticleImageResolver view, String articleId,
      ConnectivityService connectivityService, RecyclerView.u_2 recyclerViewPool,
      WebChromeClient webChromeClient, SendingCourier courier) {
    // The module's result is passed through gs.f_2.e rather than returned directly.
    return gs.f_2.e(module.provideSupportedAdapters(article, fragmentManager, ad, tracking, imageLoader, navigation, content, analytics, view, articleId, connectivityService, recyclerViewPool, webChromeClient, courier));
  }

  /**
   * Every call reads all fourteen inputs again and asks the module again. Nothing is cached in
   * this class.
   */
  @Override
  public ArticleSectionAdapters get() {
    return provideArticleViewer(module, articleProvider.get(), fragmentManagerProvider.get(), adProvider.get(), trackingProvider.get(), imageLoaderProvider.get(), navigationProvider.get(), contentProvider.get(), analyticsProvider.get(), viewProvider.get(), articleIdProvider.get(), connectivityServiceProvider.get(), recyclerViewPoolProvider.get(), webChromeClientProvider.get(), courierProvider.get());
  }
}
