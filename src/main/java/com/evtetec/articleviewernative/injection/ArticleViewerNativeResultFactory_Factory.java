package com.evtetec.articleviewernative.injection;

import article.ArticleSupplier;
import article.ArticleViewerConfiguration;
import article.model.ArticleRepository;
import article.model.DownloadRepository;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeResultFactory;
import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import pageview.PageViewProgressDetails;

/**
 * Builds the ArticleViewerNativeResultFactory from eight inputs via
 * module.provideArticleViewerNativeResultFactory. It takes both telemetry builders,
 * FeatureContextBuilder and PageViewProgressDetails.Builder, alongside the SendingCourier. A
 * change to how either builder or the courier is bound therefore changes what this result factory
 * receives.
 */
public final class ArticleViewerNativeResultFactory_Factory implements gs.d_2<ArticleViewerNativeResultFactory> {
  private final ArticleViewerNativeViewModelModule module;

  private final ws.b_2<OneIdRepository> oneIdRepositoryProvider;

  private final ws.b_2<ArticleRepository> articleRepositoryProvider;

  private final ws.b_2<DownloadRepository> downloadRepositoryProvider;

  private final ws.b_2<SendingCourier> sendingCourierProvider;

  private final ws.b_2<FeatureContextBuilder> featureContextBuilderProvider;

  private final ws.b_2<PageViewProgressDetails.Builder> telemetryModelProvider;

  private final ws.b_2<ArticleViewerConfiguration> articleViewerConfigurationProvider;

  private final ws.b_2<ArticleSupplier> articleSupplierProvider;

  public ArticleViewerNativeResultFactory_Factory(ArticleViewerNativeViewModelModule module,
      ws.b_2<OneIdRepository> oneIdRepositoryProvider,
      ws.b_2<ArticleRepository> articleRepositoryProvider,
      ws.b_2<DownloadRepository> downloadRepositoryProvider,
      ws.b_2<SendingCourier> sendingCourierProvider,
      ws.b_2<FeatureContextBuilder> featureContextBuilderProvider,
      ws.b_2<PageViewProgressDetails.Builder> telemetryModelProvider,
      ws.b_2<ArticleViewerConfiguration> articleViewerConfigurationProvider,
      ws.b_2<ArticleSupplier> articleSupplierProvider) {
    this.module = module;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.sendingCourierProvider = sendingCourierProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
    this.telemetryModelProvider = telemetryModelProvider;
    this.articleViewerConfigurationProvider = articleViewerConfigurationProvider;
    this.articleSupplierProvider = articleSupplierProvider;
  }

  public static ArticleViewerNativeResultFactory_Factory create(
      ArticleViewerNativeViewModelModule module,
      ws.b_2<OneIdRepository> oneIdRepositoryProvider,
      ws.b_2<ArticleRepository> articleRepositoryProvider,
      ws.b_2<DownloadRepository> downloadRepositoryProvider,
      ws.b_2<SendingCourier> sendingCourierProvider,
      ws.b_2<FeatureContextBuilder> featureContextBuilderProvider,
      ws.b_2<PageViewProgressDetails.Builder> telemetryModelProvider,
      ws.b_2<ArticleViewerConfiguration> articleViewerConfigurationProvider,
      ws.b_2<ArticleSupplier> articleSupplierProvider) {
    return new ArticleViewerNativeResultFactory_Factory(module, oneIdRepositoryProvider, articleRepositoryProvider, downloadRepositoryProvider, sendingCourierProvider, featureContextBuilderProvider, telemetryModelProvider, articleViewerConfigurationProvider, articleSupplierProvider);
  }

  /**
   * Static form for callers that hold all eight values. It forwards them unchanged and in the same
   * order, so it and get() always reach the module identically.
   */
  public static ArticleViewerNativeResultFactory provideResultFactory(
      ArticleViewerNativeViewModelModule module, OneIdRepository oneIdRepository,
      ArticleRepository articleRepository, DownloadRepository downloadRepository,
      SendingCourier sendingCourier, FeatureContextBuilder featureContextBuilder,
      PageViewProgressDetails.Builder builder,
      ArticleViewerConfiguration articleViewerConfiguration,
      ArticleSupplier articleSupplier) {
    return gs.f_2.e(module.provideArticleViewerNativeResultFactory(oneIdRepository, articleRepository, downloadRepository, sendingCourier, featureContextBuilder, builder, articleViewerConfiguration, articleSupplier));
  }

  /**
   * All eight fields are resolved on every call, left to right from oneIdRepositoryProvider to
   * articleSupplierProvider. If any one throws, the later ones are never asked and no result
   * factory is made. Repeated get() calls repeat all eight lookups, since nothing is kept here.
   */
  @Override
  public ArticleViewerNativeResultFactory get() {
    return provideResultFactory(module, oneIdRepositoryProvider.get(), articleRepositoryProvider.get(), downloadRepositoryProvider.get(), sendingCourierProvider.get(), featureContextBuilderProvider.get(), telemetryModelProvider.get(), articleViewerConfigurationProvider.get(), articleSupplierProvider.get());
  }
}
