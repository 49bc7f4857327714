/*
 * Supplies the MviCycleOptions returned by MviCycleCustomizationModule.getMviCycleCustomization.
 * It asks the module again on every get(), and checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviCycleOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviOwnerProvider implements Factory<MviCycleOptions> {
  /**
   * The only input; no Provider is involved, so get() has no other dependencies to resolve.
   */
  private final MviCycleCustomizationModule module;

  public MviOwnerProvider(MviCycleCustomizationModule module) {
    this.module = module;
  }

  public static MviOwnerProvider create(MviCycleCustomizationModule module) {
    return new MviOwnerProvider(module);
  }

  public static MviCycleOptions provide(MviCycleCustomizationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMviCycleCustomization());
  }

  @Override
  public MviCycleOptions get() {
    return provide(module);
  }
}
