package com.evtetec.articleviewernative.injection;

/**
 * Produces the ArticleViewerNativeComponent from a builder and its dependencies, through the
 * ArticleViewerNativeComponentFactory held as module.
 */
public final class ArticleViewerComponentFactory implements gs.d_2<ArticleViewerNativeComponent> {
  private final ArticleViewerNativeComponentFactory module;

  private final ws.b_2<ArticleViewerNativeComponent.Builder> componentProvider;

  private final ws.b_2<ArticleViewerNativeDependencies> configProvider;

  public ArticleViewerComponentFactory(ArticleViewerNativeComponentFactory module,
      ws.b_2<ArticleViewerNativeComponent.Builder> componentProvider,
      ws.b_2<ArticleViewerNativeDependencies> configProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.configProvider = configProvider;
  }

  public static ArticleViewerComponentFactory create(
      ArticleViewerNativeComponentFactory module,
      ws.b_2<ArticleViewerNativeComponent.Builder> componentProvider,
      ws.b_2<ArticleViewerNativeDependencies> configProvider) {
    return new ArticleViewerComponentFactory(module, componentProvider, configProvider);
  }

  public static ArticleViewerNativeComponent provideComponent(
      ArticleViewerNativeComponentFactory module, ArticleViewerNativeComponent.Builder component,
      ArticleViewerNativeDependencies config) {
    return gs.f_2.e(module.createArticleViewerNativeComponent(component, config));
  }

  /**
   * The builder and the dependencies are both read on each call. They go to
   * createArticleViewerNativeComponent in that order.
   */
  @Override
  public ArticleViewerNativeComponent get() {
    return provideComponent(module, componentProvider.get(), configProvider.get());
  }
}
