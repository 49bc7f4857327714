/*
 * Creates a BootstrapComponent from a BootstrapComponent.Builder and a BootstrapDependencies, both
 * read from providers when get() runs, by passing them to createComponent on
 * BootstrapComponentFactory. It follows the same pattern as ArticleViewerComponentFactory does for
 * the article viewer component.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

public final class BootstrapPresenterFactory implements dagger.internal.Factory<BootstrapComponent> {
  private final BootstrapComponentFactory module;

  private final javax.inject.Provider<BootstrapComponent.Builder> viewProvider;

  private final javax.inject.Provider<BootstrapDependencies> navigatorProvider;

  public BootstrapPresenterFactory(BootstrapComponentFactory module,
      javax.inject.Provider<BootstrapComponent.Builder> viewProvider,
      javax.inject.Provider<BootstrapDependencies> navigatorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static BootstrapPresenterFactory create(BootstrapComponentFactory module,
      javax.inject.Provider<BootstrapComponent.Builder> viewProvider,
      javax.inject.Provider<BootstrapDependencies> navigatorProvider) {
    return new BootstrapPresenterFactory(module, viewProvider, navigatorProvider);
  }

  public static BootstrapComponent providePresenter(BootstrapComponentFactory module,
      BootstrapComponent.Builder view, BootstrapDependencies navigator) {
    // The builder is passed first and the dependencies second. A null component throws a
    // NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createComponent(view, navigator));
  }

  @Override
  public BootstrapComponent get() {
    // viewProvider is read before navigatorProvider, and both are read again on every call.
    return providePresenter(module, viewProvider.get(), navigatorProvider.get());
  }
}
