/*
 * Re-exposes the EntitlementSet from SearchDependencies.getEntitlementRepository, with a wildcard
 * element type, as a binding of this graph; get() re-queries the dependency every time.
 */
package com.evtetec.search.libsearch.search.injection;

import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchDispatcherFactory implements Factory<EntitlementSet<?>> {
  private final SearchDependencies component;

  public SearchDispatcherFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchDispatcherFactory create(SearchDependencies component) {
    return new SearchDispatcherFactory(component);
  }

  public static EntitlementSet<?> provideSearchDispatcher(SearchDependencies instance) {
    // The wildcard type is passed through unchanged; only a null return is rejected, with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getEntitlementRepository());
  }

  @Override
  public EntitlementSet<?> get() {
    return provideSearchDispatcher(component);
  }
}
