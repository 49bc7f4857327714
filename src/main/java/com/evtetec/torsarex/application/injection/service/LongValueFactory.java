/*
 * Exposes the module's getEntitlementDurationMillis as a Long binding, with no dependencies
 * besides the module.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;

public final class LongValueFactory implements Factory<Long> {
  private final DrmServiceModule module;

  public LongValueFactory(DrmServiceModule module) {
    this.module = module;
  }

  public static LongValueFactory create(DrmServiceModule module) {
    return new LongValueFactory(module);
  }

  /**
   * Returns a primitive long, which cannot be null, so no null check is applied. get() boxes the
   * value into a Long on each call.
   */
  public static long provideLongValue(DrmServiceModule module) {
    return module.getEntitlementDurationMillis();
  }

  @Override
  public Long get() {
    return provideLongValue(module);
  }
}
