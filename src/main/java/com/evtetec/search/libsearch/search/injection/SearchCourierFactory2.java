/*
 * Builds a SendingCourier by giving SearchMviModule.provideCourier an incoming SendingCourier and
 * a FeatureContext. get() resolves both providers on each call and passes the values to the static
 * provideCourier. That method is also usable directly with values already in hand.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchCourierFactory2 implements Factory<SendingCourier> {
  private final SearchMviModule module;

  /**
   * Feeds a SendingCourier into the module, which returns a SendingCourier of its own, so this
   * factory both consumes and produces the same type.
   */
  private final Provider<SendingCourier> courierProvider;

  private final Provider<FeatureContext> configProvider;

  public SearchCourierFactory2(SearchMviModule module, Provider<SendingCourier> courierProvider_,
      Provider<FeatureContext> configProvider_) {
    this.module = module;
    this.courierProvider = courierProvider_;
    this.configProvider = configProvider_;
  }

  public static SearchCourierFactory2 create(SearchMviModule module,
      Provider<SendingCourier> courierProvider_, Provider<FeatureContext> configProvider_) {
    return new SearchCourierFactory2(module, courierProvider_, configProvider_);
  }

  public static SendingCourier provideCourier(SearchMviModule instance, SendingCourier courier,
      FeatureContext feature) {
    // The module's return value is null-checked and a null result throws before anything is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCourier(courier, feature));
  }

  @Override
  public SendingCourier get() {
    // Java evaluates arguments left to right, so courierProvider.get() runs before
    // configProvider.get() on each call.
    return provideCourier(module, courierProvider.get(), configProvider.get());
  }
}
