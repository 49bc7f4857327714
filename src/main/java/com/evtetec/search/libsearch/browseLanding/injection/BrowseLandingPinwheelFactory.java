/*
 * Supplies the ComponentDiffCallback from BrowseLandingViewModule.provideDiffUtilCallback with no
 * other inputs, which is the same type BrowseLandingAdapterFactory takes through its provider.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;

public final class BrowseLandingPinwheelFactory implements dagger.internal.Factory<ComponentDiffCallback> {
  private final BrowseLandingViewModule module;

  public BrowseLandingPinwheelFactory(BrowseLandingViewModule module) {
    this.module = module;
  }

  public static BrowseLandingPinwheelFactory create(BrowseLandingViewModule module) {
    return new BrowseLandingPinwheelFactory(module);
  }

  public static ComponentDiffCallback providePinwheel(BrowseLandingViewModule instance) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiffUtilCallback());
  }

  @Override
  public ComponentDiffCallback get() {
    return providePinwheel(module)  ;
  }
}
