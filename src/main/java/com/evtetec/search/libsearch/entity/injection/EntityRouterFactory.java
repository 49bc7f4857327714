/*
 * Exposes EntityDependencies.getPaywallNavigator as an injectable PaywallActivityNavigator,
 * forwarding the call on every get.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

public final class EntityRouterFactory implements dagger.internal.Factory<PaywallActivityNavigator> {
  private final EntityDependencies dependencies;

  public EntityRouterFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityRouterFactory create(EntityDependencies dependencies) {
    return new EntityRouterFactory(dependencies);
  }

  public static PaywallActivityNavigator provideRouter(EntityDependencies instance) {
    // A null navigator from the dependencies throws NullPointerException here rather than reaching
    // the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
  }

  @Override
  public PaywallActivityNavigator get() {
    // Nothing is cached, so each get calls getPaywallNavigator again.
    return provideRouter(dependencies)  ;
  }
}
