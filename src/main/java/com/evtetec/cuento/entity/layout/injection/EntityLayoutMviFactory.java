/*
 * Connects the deep-link module to the MVI renderer. It takes the same types that
 * DeepLinkFactoryProviderFactory and EntityLayoutActivityFactory return, a DeepLinkFactory and a
 * ShareHelper. The field named component holds an EntityLayoutDeepLinkModule, and create or the
 * static provideMvi repeat the wiring for callers that hold the values directly.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.helper.activity.ShareHelper;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;

import com.evtetec.mvi.MviRenderer;

import com.evtetec.navigation.SplashActivityNavigator;

import com.evtetec.navigation.PaywallActivityNavigator;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MviRenderer via the module's provideActionHandler. It is fed a share helper, a
 * deep-link factory, a SplashActivityNavigator and a paywall navigator.
 */
public final class EntityLayoutMviFactory implements Factory<MviRenderer> {
  /**
   * This deep-link module's provideActionHandler builds the renderer; it is fixed at construction
   * and shared by every get().
   */
  private final EntityLayoutDeepLinkModule component;

  /**
   * Although it is named for an activity helper, this provider supplies the ShareHelper, which is
   * the first argument.
   */
  private final Provider<ShareHelper> activityHelperProvider;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  private final Provider<SplashActivityNavigator> navigatorProvider;

  /**
   * Supplies the paywall navigator, which is passed last as the router argument.
   */
  private final Provider<PaywallActivityNavigator> routerProvider;

  public EntityLayoutMviFactory(EntityLayoutDeepLinkModule component,
      Provider<ShareHelper> activityHelperProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<SplashActivityNavigator> navigatorProvider,
      Provider<PaywallActivityNavigator> routerProvider) {
    this.component = component;
    this.activityHelperProvider = activityHelperProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MviRenderer get() {
    // Resolves the share helper, deep-link factory, splash navigator and paywall navigator in that
    // order on every call; a provider that throws stops the later ones.
    return provideMvi(component, activityHelperProvider.get(), deepLinkFactoryProvider.get(), navigatorProvider.get(), routerProvider.get());
  }

  public static EntityLayoutMviFactory create(EntityLayoutDeepLinkModule component,
      Provider<ShareHelper> activityHelperProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<SplashActivityNavigator> navigatorProvider,
      Provider<PaywallActivityNavigator> routerProvider) {
    return new EntityLayoutMviFactory(component, activityHelperProvider, deepLinkFactoryProvider, navigatorProvider, routerProvider);
  }

  public static MviRenderer provideMvi(EntityLayoutDeepLinkModule component,
      ShareHelper activityHelper, DeepLinkFactory deepLinkFactory, SplashActivityNavigator navigator,
      PaywallActivityNavigator router) {
    // A null renderer from provideActionHandler throws NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(component.provideActionHandler(activityHelper, deepLinkFactory, navigator, router));
  }
}
