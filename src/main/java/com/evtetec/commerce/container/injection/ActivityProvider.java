/*
 * Supplies the plain Activity for the container screen. Each get call fetches the fragment and
 * asks the fragment module for its Activity; nothing is cached, and a null result throws.
 */
package com.evtetec.commerce.container.injection;

import android.app.Activity;

import com.evtetec.commerce.container.CommerceContainerFragment;

public final class ActivityProvider implements dagger.internal.Factory<Activity> {
  private final CommerceContainerFragmentModule module;

  private final javax.inject.Provider<CommerceContainerFragment> containerProvider;

  public ActivityProvider(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public Activity get() {
    // The fragment is fetched before the module is called, and the static provideActivity does the
    // work, so get and direct static callers share one null check.
    return provideActivity(module, containerProvider.get());
  }

  public static ActivityProvider create(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    return new ActivityProvider(module, containerProvider);
  }

  public static Activity provideActivity(CommerceContainerFragmentModule instance,
      CommerceContainerFragment container) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivity(container));
  }
}
