/*
 * Resolves the AppCompatActivity for the container screen when it is requested. Each get call
 * pulls the current fragment from its provider, then hands it to the fragment module.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;

/**
 * Supplies the AppCompatActivity value by passing the container fragment to the fragment module's
 * provideAppCompatActivity.
 */
public final class ActivityDelegateProvider implements dagger.internal.Factory<androidx.appcompat.app.AppCompatActivity> {
  private final CommerceContainerFragmentModule module;

  /**
   * Held as a provider rather than a fragment, so the fragment is looked up on each get call
   * instead of being fixed when the factory is built.
   */
  private final javax.inject.Provider<CommerceContainerFragment> containerProvider;

  public ActivityDelegateProvider(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public androidx.appcompat.app.AppCompatActivity get() {
    return provideActivityDelegate(module, containerProvider.get());
  }

  public static ActivityDelegateProvider create(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    return new ActivityDelegateProvider(module, containerProvider);
  }

  public static androidx.appcompat.app.AppCompatActivity provideActivityDelegate(
      CommerceContainerFragmentModule instance, CommerceContainerFragment container) {
    // A null result from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppCompatActivity(container));
  }
}
