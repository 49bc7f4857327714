/*
 * Produces the RetryInitialize intent that EntityMviModule.provideRetryInitializeIntent builds
 * from a String id; get() takes the id from idProvider and delegates to the static
 * provideEntitySubView.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.EntityIntent.RetryInitialize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntitySubViewFactory implements Factory<RetryInitialize> {
  private final EntityMviModule module;

  private final Provider<String> idProvider;

  public EntitySubViewFactory(EntityMviModule module, Provider<String> idProvider) {
    this.module = module;
    this.idProvider = idProvider;
  }

  public static EntitySubViewFactory create(EntityMviModule module,
      Provider<String> idProvider) {
    return new EntitySubViewFactory(module, idProvider);
  }

  public static RetryInitialize provideEntitySubView(EntityMviModule instance, String id) {
    // The id is passed on as received; only a null result from the module, not a null id, is
    // turned into a NullPointerException by this check.
    return Preconditions.checkNotNullFromProvides(instance.provideRetryInitializeIntent(id));
  }

  @Override
  public RetryInitialize get() {
    return provideEntitySubView(module, idProvider.get());
  }
}
