/*
 * Re-exposes SearchDependencies.getCourier as a SendingCourier binding; each get() asks the
 * dependency again and nothing is held besides the dependency reference.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.SendingCourier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchCourierFactory implements Factory<SendingCourier> {
  private final SearchDependencies component;

  public SearchCourierFactory(SearchDependencies component) {
    this.component = component;
  }

  public static SearchCourierFactory create(SearchDependencies component) {
    return new SearchCourierFactory(component);
  }

  public static SendingCourier provideSearchCourier(SearchDependencies instance) {
    // Throws NullPointerException if getCourier returns null, so injected couriers are never null.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }

  @Override
  public SendingCourier get() {
    return provideSearchCourier(component);
  }
}
