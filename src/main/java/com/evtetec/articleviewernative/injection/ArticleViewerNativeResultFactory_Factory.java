/*
 * Builds an ArticleViewerNativeResultFactory by passing eight resolved dependencies to
 * ArticleViewerNativeViewModelModule.provideArticleViewerNativeResultFactory. The inputs span
 * identity, article and download repositories, a courier, two telemetry builders, the viewer
 * configuration and an ArticleSupplier. Several of these types are also yielded by other factories
 * in this package. Every provider is resolved on each get(), so the module receives instances, not
 * providers. The static provideResultFactory makes the same call for callers that hold all eight
 * values.
 */
package com.evtetec.articleviewernative.injection;

import article.ArticleSupplier;
import article.ArticleViewerConfiguration;
import article.model.ArticleRepository;
import article.model.DownloadRepository;
import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeResultFactory;
import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import article.PageViewProgressDetails;

public final class ArticleViewerNativeResultFactory_Factory implements dagger.internal.Factory<ArticleViewerNativeResultFactory> {
  private final ArticleViewerNativeViewModelModule module;

  /**
   * Supplies the OneIdRepository, which is the first argument handed to the module.
   */
  private final javax.inject.Provider<OneIdRepository> oneIdRepositoryProvider;

  private final javax.inject.Provider<ArticleRepository> articleRepositoryProvider;

  /**
   * The same DownloadRepository type that ArticleViewerNativeEvents_Factory yields from
   * getDownloadService.
   */
  private final javax.inject.Provider<DownloadRepository> downloadRepositoryProvider;

  private final javax.inject.Provider<SendingCourier> sendingCourierProvider;

  /**
   * The first of two telemetry builders: the FeatureContextBuilder type that
   * ArticleViewerNativeTelemetryContext_Factory builds from an article id.
   */
  private final javax.inject.Provider<FeatureContextBuilder> featureContextBuilderProvider;

  /**
   * The second builder, a PageViewProgressDetails.Builder, which reaches the module under the
   * parameter name builder.
   */
  private final javax.inject.Provider<PageViewProgressDetails.Builder> telemetryModelProvider;

  private final javax.inject.Provider<ArticleViewerConfiguration> articleViewerConfigurationProvider;

  /**
   * ArticleSupplier is the type ArticleViewerNativeSettings_Factory yields through
   * getBannerDismissAction.
   */
  private final javax.inject.Provider<ArticleSupplier> articleSupplierProvider;

  public ArticleViewerNativeResultFactory_Factory(ArticleViewerNativeViewModelModule module,
      javax.inject.Provider<OneIdRepository> oneIdRepositoryProvider,
      javax.inject.Provider<ArticleRepository> articleRepositoryProvider,
      javax.inject.Provider<DownloadRepository> downloadRepositoryProvider,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<FeatureContextBuilder> featureContextBuilderProvider,
      javax.inject.Provider<PageViewProgressDetails.Builder> telemetryModelProvider,
      javax.inject.Provider<ArticleViewerConfiguration> articleViewerConfigurationProvider,
      javax.inject.Provider<ArticleSupplier> articleSupplierProvider) {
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
      javax.inject.Provider<OneIdRepository> oneIdRepositoryProvider,
      javax.inject.Provider<ArticleRepository> articleRepositoryProvider,
      javax.inject.Provider<DownloadRepository> downloadRepositoryProvider,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<FeatureContextBuilder> featureContextBuilderProvider,
      javax.inject.Provider<PageViewProgressDetails.Builder> telemetryModelProvider,
      javax.inject.Provider<ArticleViewerConfiguration> articleViewerConfigurationProvider,
      javax.inject.Provider<ArticleSupplier> articleSupplierProvider) {
    return new ArticleViewerNativeResultFactory_Factory(module, oneIdRepositoryProvider, articleRepositoryProvider, downloadRepositoryProvider, sendingCourierProvider, featureContextBuilderProvider, telemetryModelProvider, articleViewerConfigurationProvider, articleSupplierProvider);
  }

  public static ArticleViewerNativeResultFactory provideResultFactory(
      ArticleViewerNativeViewModelModule module, OneIdRepository oneIdRepository,
      ArticleRepository articleRepository, DownloadRepository downloadRepository,
      SendingCourier sendingCourier, FeatureContextBuilder featureContextBuilder,
      PageViewProgressDetails.Builder builder,
      ArticleViewerConfiguration articleViewerConfiguration,
      ArticleSupplier articleSupplier) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideArticleViewerNativeResultFactory(oneIdRepository, articleRepository, downloadRepository, sendingCourier, featureContextBuilder, builder, articleViewerConfiguration, articleSupplier));
  }

  @Override
  public ArticleViewerNativeResultFactory get() {
    // Arguments are resolved left to right, in the module's parameter order. A provider that
    // throws stops every later provider from being queried and the module from being called.
    return provideResultFactory(module, oneIdRepositoryProvider.get(), articleRepositoryProvider.get(), downloadRepositoryProvider.get(), sendingCourierProvider.get(), featureContextBuilderProvider.get(), telemetryModelProvider.get(), articleViewerConfigurationProvider.get(), articleSupplierProvider.get());
  }
}
