/*
 * Supplies the List<Integer> returned by ImageStoreModule.provideBucketWidths and calls the module
 * again on every get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PageIdListFactory implements Factory<List<Integer>> {
  private final ImageStoreModule module;

  public PageIdListFactory(ImageStoreModule module) {
    this.module = module;
  }

  @Override
  public List<Integer> get() {
    return providePageIdList(module);
  }

  public static PageIdListFactory create(ImageStoreModule module) {
    return new PageIdListFactory(module);
  }

  public static List<Integer> providePageIdList(ImageStoreModule instance) {
    // Only the list reference is null-checked; null elements or an empty list pass through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBucketWidths());
  }
}
