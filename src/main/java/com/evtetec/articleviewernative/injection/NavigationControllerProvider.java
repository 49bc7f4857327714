/*
 * Exposes the component's paywall navigator as a Dagger Factory for PaywallActivityNavigator,
 * calling getPaywallNavigator on every get().
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

public final class NavigationControllerProvider implements dagger.internal.Factory<PaywallActivityNavigator> {
  private final ArticleViewerNativeDependencies component;

  public NavigationControllerProvider(ArticleViewerNativeDependencies component) {
    this.component = component;
  }

  public static NavigationControllerProvider create(ArticleViewerNativeDependencies component) {
    return new NavigationControllerProvider(component);
  }

  public static PaywallActivityNavigator provideInstance(ArticleViewerNativeDependencies component) {
    // The class name speaks of a navigation controller, but the product is the
    // PaywallActivityNavigator that ArticleViewerNativeControllerProvider takes. A null return
    // throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getPaywallNavigator());
  }

  @Override
  public PaywallActivityNavigator get() {
    return provideInstance(component);
  }
}
