/*
 * Supplies a UrlHelper for the injection graph by calling urlHelper() on the held
 * ApplicationModule each time get() runs. A null result is turned into a NullPointerException.
 */
package com.torsarex.di;

import com.torsarex.util.UrlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_UrlHelperFactory implements Factory<UrlHelper> {
  private final ApplicationModule module;

  public ApplicationModule_UrlHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  UrlHelper get() {
    // Every call reaches the module again; this factory stores nothing it returns.
    return Preconditions.checkNotNull(
        module.urlHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlHelper> create(ApplicationModule module) {
    return new ApplicationModule_UrlHelperFactory(module);
  }
}
