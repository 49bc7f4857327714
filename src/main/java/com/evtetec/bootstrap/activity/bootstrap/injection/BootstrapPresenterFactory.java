package com.evtetec.bootstrap.activity.bootstrap.injection;

/**
 * Yields the BootstrapComponent. createComponent on BootstrapComponentFactory receives the Builder
 * and the BootstrapDependencies.
 */
public final class BootstrapPresenterFactory implements gs.d_2<BootstrapComponent> {
  private final BootstrapComponentFactory module;

  private final ws.b_2<BootstrapComponent.Builder> viewProvider;

  private final ws.b_2<BootstrapDependencies> navigatorProvider;

  public BootstrapPresenterFactory(BootstrapComponentFactory module,
      ws.b_2<BootstrapComponent.Builder> viewProvider,
      ws.b_2<BootstrapDependencies> navigatorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static BootstrapPresenterFactory create(BootstrapComponentFactory module,
      ws.b_2<BootstrapComponent.Builder> viewProvider,
      ws.b_2<BootstrapDependencies> navigatorProvider) {
    return new BootstrapPresenterFactory(module, viewProvider, navigatorProvider);
  }

  public static BootstrapComponent providePresenter(BootstrapComponentFactory module,
      BootstrapComponent.Builder view, BootstrapDependencies navigator) {
    return gs.f_2.e(module.createComponent(view, navigator));
  }

  /**
   * Both inputs are read on each call, the builder before the dependencies. createComponent
   * receives them in that same order.
   */
  @Override
  public BootstrapComponent get() {
    return providePresenter(module, viewProvider.get(), navigatorProvider.get());
  }
}
