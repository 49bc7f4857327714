package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Both the input and the output of this factory are SendingCourier. If courierProvider resolved
 * back to this factory, get() would call itself until the stack overflows.
 */
public final class SearchCourierFactory2 implements d_2<SendingCourier> {
  private final SearchMviModule module;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<FeatureContext> configProvider;

  public SearchCourierFactory2(SearchMviModule module, b_2<SendingCourier> courierProvider_,
      b_2<FeatureContext> configProvider_) {
    this.module = module;
    this.courierProvider = courierProvider_;
    this.configProvider = configProvider_;
  }

  public static SearchCourierFactory2 create(SearchMviModule module,
      b_2<SendingCourier> courierProvider_, b_2<FeatureContext> configProvider_) {
    return new SearchCourierFactory2(module, courierProvider_, configProvider_);
  }

  public static SendingCourier provideCourier(SearchMviModule instance, SendingCourier courier,
      FeatureContext feature) {
    return f_2.e(instance.provideCourier(courier, feature));
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, courierProvider.get(), configProvider.get());
  }
}
