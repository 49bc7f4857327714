/*
 * Produces an ArticleViewerNativeComponent. On each get() call it reads a component builder and an
 * ArticleViewerNativeDependencies from their providers and passes both to
 * createArticleViewerNativeComponent on the module. The static create and provideComponent methods
 * let a caller build the factory, or run the same step with plain values.
 */
package com.evtetec.articleviewernative.injection;

public final class ArticleViewerComponentFactory implements dagger.internal.Factory<ArticleViewerNativeComponent> {
  private final ArticleViewerNativeComponentFactory module;

  private final javax.inject.Provider<ArticleViewerNativeComponent.Builder> componentProvider;

  private final javax.inject.Provider<ArticleViewerNativeDependencies> configProvider;

  public ArticleViewerComponentFactory(ArticleViewerNativeComponentFactory module,
      javax.inject.Provider<ArticleViewerNativeComponent.Builder> componentProvider,
      javax.inject.Provider<ArticleViewerNativeDependencies> configProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.configProvider = configProvider;
  }

  public static ArticleViewerComponentFactory create(
      ArticleViewerNativeComponentFactory module,
      javax.inject.Provider<ArticleViewerNativeComponent.Builder> componentProvider,
      javax.inject.Provider<ArticleViewerNativeDependencies> configProvider) {
    return new ArticleViewerComponentFactory(module, componentProvider, configProvider);
  }

  public static ArticleViewerNativeComponent provideComponent(
      ArticleViewerNativeComponentFactory module, ArticleViewerNativeComponent.Builder component,
      ArticleViewerNativeDependencies config) {
    // checkNotNullFromProvides throws a NullPointerException if createArticleViewerNativeComponent
    // returns null, so get() never hands out null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createArticleViewerNativeComponent(component, config));
  }

  @Override
  public ArticleViewerNativeComponent get() {
    // Java evaluates arguments left to right, so the builder is read before the dependencies. Both
    // providers are read again on every call.
    return provideComponent(module, componentProvider.get(), configProvider.get());
  }
}
