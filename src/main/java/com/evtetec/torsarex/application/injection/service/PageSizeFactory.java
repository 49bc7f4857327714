/*
 * Supplies the large buffer size from DrmServiceModule as an Integer binding, next to
 * PageCountFactory's small size.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;

public final class PageSizeFactory implements Factory<Integer> {
  private final DrmServiceModule module;

  public PageSizeFactory(DrmServiceModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providePageSize(module);
  }

  public static PageSizeFactory create(DrmServiceModule module) {
    return new PageSizeFactory(module);
  }

  /**
   * Returns a primitive int, so there is no null check; get() autoboxes it.
   */
  public static int providePageSize(DrmServiceModule instance) {
    return instance.getLargeBufferSize();
  }
}
