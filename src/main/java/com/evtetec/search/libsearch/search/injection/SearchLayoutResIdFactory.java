/*
 * Produces a boxed Integer from SearchMviModule.providePageSize, which derives the number from an
 * IntegerResources. get() resolves the resource provider on each call and boxes the int result.
 */
package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;
import app.android.IntegerResources;
import javax.inject.Provider;

public final class SearchLayoutResIdFactory implements Factory<Integer> {
  private final SearchMviModule module;

  /**
   * Supplies the IntegerResources that providePageSize reads the number from.
   */
  private final Provider<IntegerResources> resourceProvider;

  public SearchLayoutResIdFactory(SearchMviModule module,
      Provider<IntegerResources> resourceProvider_) {
    this.module = module;
    this.resourceProvider = resourceProvider_;
  }

  public static SearchLayoutResIdFactory create(SearchMviModule module,
      Provider<IntegerResources> resourceProvider_) {
    return new SearchLayoutResIdFactory(module, resourceProvider_);
  }

  /**
   * Returns the value of providePageSize as a primitive int. Unlike the other results, it is not
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static int provideLayoutResId(SearchMviModule instance, IntegerResources resource) {
    return instance.providePageSize(resource);
  }

  @Override
  public Integer get() {
    // The int is autoboxed to Integer on return. A primitive cannot be null, which is why no null
    // check is needed on this path.
    return provideLayoutResId(module, resourceProvider.get());
  }
}
