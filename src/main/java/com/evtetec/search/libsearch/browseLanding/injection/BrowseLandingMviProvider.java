/*
 * Creates an MviRenderer by handing a SearchNavigator and a DeepLinkFactory to
 * BrowseLandingModule.provideDeepLinkHandler. Each get() resolves the navigator first and the deep
 * link factory second, then delegates to the static provideMvi. provideMvi throws a
 * NullPointerException via checkNotNullFromProvides if the module returns null.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.SearchNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrowseLandingMviProvider implements Factory<MviRenderer> {
  private final BrowseLandingModule module;

  /**
   * Written with its fully qualified name, but this is the same SearchNavigator type imported
   * above, which BrowseLandingNavigatorProvider produces.
   */
  private final Provider<com.evtetec.navigation.SearchNavigator> navigatorProvider;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  public BrowseLandingMviProvider(BrowseLandingModule module,
      Provider<com.evtetec.navigation.SearchNavigator> navigatorProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
  }

  public static BrowseLandingMviProvider create(BrowseLandingModule module,
      Provider<com.evtetec.navigation.SearchNavigator> navigatorProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider) {
    return new BrowseLandingMviProvider(module, navigatorProvider, deepLinkFactoryProvider);
  }

  public static MviRenderer provideMvi(BrowseLandingModule instance, SearchNavigator navigator,
      DeepLinkFactory deepLinkFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeepLinkHandler(navigator, deepLinkFactory));
  }

  @Override
  public MviRenderer get() {
    return provideMvi(module, navigatorProvider.get(), deepLinkFactoryProvider.get());
  }
}
