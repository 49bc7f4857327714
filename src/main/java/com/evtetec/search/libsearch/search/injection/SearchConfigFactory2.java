/*
 * Supplies the FeatureContext from SearchMviModule.provideFeatureContext, asking the module again
 * on every get() rather than holding one instance.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchConfigFactory2 implements Factory<FeatureContext> {
  private final SearchMviModule module;

  public SearchConfigFactory2(SearchMviModule module) {
    this.module = module;
  }

  public static SearchConfigFactory2 create(SearchMviModule module) {
    return new SearchConfigFactory2(module);
  }

  public static FeatureContext provideConfig(SearchMviModule instance) {
    // A null from provideFeatureContext fails here with a NullPointerException instead of reaching
    // the code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureContext());
  }

  @Override
  public FeatureContext get() {
    return provideConfig(module);
  }
}
