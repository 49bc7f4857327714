package com.evtetec.search.libsearch.search.injection;

import com.evtetec.model.core.FeatureContext;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the FeatureContext from provideFeatureContext. SearchCourierFactory2 takes a
 * FeatureContext of this same type.
 */
public final class SearchConfigFactory2 implements d_2<FeatureContext> {
  private final SearchMviModule module;

  public SearchConfigFactory2(SearchMviModule module) {
    this.module = module;
  }

  public static SearchConfigFactory2 create(SearchMviModule module) {
    return new SearchConfigFactory2(module);
  }

  public static FeatureContext provideConfig(SearchMviModule instance) {
    return f_2.e(instance.provideFeatureContext());
  }

  @Override
  public FeatureContext get() {
    return provideConfig(module);
  }
}
