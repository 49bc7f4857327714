/*
 * Builds ArticleViewerNativeDependencies by resolving twelve injected providers and handing their
 * values, together with the module, to provideArticleViewerComponent. An instance holds only the
 * module and the providers, and it keeps no result between calls. Each get() queries every
 * provider once, in constructor order, before the module is asked.
 */
package com.evtetec.torsarex.article;

import android.webkit.WebChromeClient;

import com.evtetec.articleviewernative.injection.ArticleViewerNativeDependencies;
import com.evtetec.courier.SendingCourier;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import com.evtetec.ui.image.ImageLoader;

import article.ArticleViewerConfiguration;
import article.viewer.ArticleViewerContextHolder;

public final class ArticleViewerFactory implements dagger.internal.Factory<ArticleViewerNativeDependencies> {
  /**
   * Held by reference and reused by each get(); provideArticleViewerComponent on this module does
   * the actual assembly.
   */
  private final ArticleViewerDependencyModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  private final javax.inject.Provider<ArticleViewerContextHolder> contextHolderProvider;

  private final javax.inject.Provider<TelemetrySubcomponent> telemetryProvider;

  private final javax.inject.Provider<ServiceSubcomponent> serviceProvider;

  private final javax.inject.Provider<NavigatorSubcomponent> navigatorProvider;

  /**
   * Yields a NavigationSubcomponent, which is passed as the module's fragmentFactory argument
   * right after the navigator.
   */
  private final javax.inject.Provider<NavigationSubcomponent> fragmentFactoryProvider;

  /**
   * Both ImageLoader providers share one type, so only position tells them apart: this one fills
   * firstImageLoader and the next fills secondImageLoader, and swapping them in create() or the
   * constructor still compiles.
   */
  private final javax.inject.Provider<ImageLoader> firstImageLoaderProvider;

  private final javax.inject.Provider<ImageLoader> secondImageLoaderProvider;

  /**
   * Yields a ScaledImageUrlResolverSubcomponent, passed as the image argument after both image
   * loaders.
   */
  private final javax.inject.Provider<ScaledImageUrlResolverSubcomponent> imageProvider;

  private final javax.inject.Provider<ArticleViewerConfiguration> configurationProvider;

  private final javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider;

  private final javax.inject.Provider<WebChromeClient> webChromeClientProvider;

  /**
   * Only stores the providers; none of them is called here, so no value is resolved until get()
   * runs.
   */
  public ArticleViewerFactory(ArticleViewerDependencyModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<ArticleViewerContextHolder> contextHolderProvider,
      javax.inject.Provider<TelemetrySubcomponent> telemetryProvider, javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<NavigatorSubcomponent> navigatorProvider,
      javax.inject.Provider<NavigationSubcomponent> fragmentFactoryProvider,
      javax.inject.Provider<ImageLoader> firstImageLoaderProvider,
      javax.inject.Provider<ImageLoader> secondImageLoaderProvider,
      javax.inject.Provider<ScaledImageUrlResolverSubcomponent> imageProvider,
      javax.inject.Provider<ArticleViewerConfiguration> configurationProvider,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider,
      javax.inject.Provider<WebChromeClient> webChromeClientProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.telemetryProvider = telemetryProvider;
    this.serviceProvider = serviceProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.firstImageLoaderProvider = firstImageLoaderProvider;
    this.secondImageLoaderProvider = secondImageLoaderProvider;
    this.imageProvider = imageProvider;
    this.configurationProvider = configurationProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.webChromeClientProvider = webChromeClientProvider;
  }

  public static ArticleViewerFactory create(ArticleViewerDependencyModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<ArticleViewerContextHolder> contextHolderProvider,
      javax.inject.Provider<TelemetrySubcomponent> telemetryProvider, javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<NavigatorSubcomponent> navigatorProvider,
      javax.inject.Provider<NavigationSubcomponent> fragmentFactoryProvider,
      javax.inject.Provider<ImageLoader> firstImageLoaderProvider,
      javax.inject.Provider<ImageLoader> secondImageLoaderProvider,
      javax.inject.Provider<ScaledImageUrlResolverSubcomponent> imageProvider,
      javax.inject.Provider<ArticleViewerConfiguration> configurationProvider,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider,
      javax.inject.Provider<WebChromeClient> webChromeClientProvider) {
    return new ArticleViewerFactory(module, courierProvider, contextHolderProvider, telemetryProvider, serviceProvider, navigatorProvider, fragmentFactoryProvider, firstImageLoaderProvider, secondImageLoaderProvider, imageProvider, configurationProvider, deepLinkFactoryProvider, webChromeClientProvider);
  }

  /**
   * A caller that already holds the resolved values can build the dependencies here without a
   * factory instance. The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ArticleViewerNativeDependencies provideArticleViewer(ArticleViewerDependencyModule module,
      SendingCourier courier, ArticleViewerContextHolder contextHolder, TelemetrySubcomponent telemetry,
      ServiceSubcomponent service, NavigatorSubcomponent navigator, NavigationSubcomponent fragmentFactory,
      ImageLoader firstImageLoader, ImageLoader secondImageLoader,
      ScaledImageUrlResolverSubcomponent image, ArticleViewerConfiguration configuration,
      DeepLinkFactory deepLinkFactory, WebChromeClient webChromeClient) {
    // All twelve values reach the module in parameter order; when the module returns null, the
    // result is a NullPointerException instead of a null dependency object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideArticleViewerComponent(courier, contextHolder, telemetry, service, navigator, fragmentFactory, firstImageLoader, secondImageLoader, image, configuration, deepLinkFactory, webChromeClient));
  }

  @Override
  public ArticleViewerNativeDependencies get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order, each exactly once per call. A provider that throws stops the call before the module
    // is reached.
    return provideArticleViewer(module, courierProvider.get(), contextHolderProvider.get(), telemetryProvider.get(), serviceProvider.get(), navigatorProvider.get(), fragmentFactoryProvider.get(), firstImageLoaderProvider.get(), secondImageLoaderProvider.get(), imageProvider.get(), configurationProvider.get(), deepLinkFactoryProvider.get(), webChromeClientProvider.get());
  }

}
