/*
 * Re-exposes SearchDependencies.getPaywallNavigator as a PaywallActivityNavigator binding, the
 * same type EntityMviFactory takes as an input; each get() asks the dependency again.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.navigation.PaywallActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchNavigatorFactory implements Factory<PaywallActivityNavigator> {
  private final SearchDependencies component;

  public SearchNavigatorFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchNavigatorFactory create(SearchDependencies component) {
    return new SearchNavigatorFactory(component);
  }

  public static PaywallActivityNavigator provideSearchNavigator(SearchDependencies instance) {
    // A null navigator from the dependency throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
  }

  @Override
  public PaywallActivityNavigator get() {
    return provideSearchNavigator(component);
  }
}
