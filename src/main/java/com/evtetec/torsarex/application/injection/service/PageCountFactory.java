/*
 * Supplies the small buffer size from DrmServiceModule as an Integer binding.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;

public final class PageCountFactory implements Factory<Integer> {
  private final DrmServiceModule module;

  public PageCountFactory(DrmServiceModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providePageCount(module);
  }

  public static PageCountFactory create(DrmServiceModule module) {
    return new PageCountFactory(module);
  }

  /**
   * Returns a primitive int, so no null check is needed; get() autoboxes it to Integer.
   */
  public static int providePageCount(DrmServiceModule instance) {
    return instance.getSmallBufferSize();
  }
}
