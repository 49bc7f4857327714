/*
 * Each get call fetches the container fragment from containerProvider and passes it to the static
 * provideFragmentManager. That method returns the fragment module's FragmentActivity for the
 * fragment, or throws NullPointerException on null.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.commerce.container.CommerceContainerFragment;

/**
 * Supplies the FragmentActivity value: whatever the fragment module's provideFragmentActivity returns for the
 * container fragment.
 */
public final class FragmentManagerProvider implements dagger.internal.Factory<FragmentActivity> {
  /**
   * Module whose provideFragmentActivity resolves the activity; the factory adds only the fragment
   * lookup and the null check.
   */
  private final CommerceContainerFragmentModule module;

  private final javax.inject.Provider<CommerceContainerFragment> containerProvider;

  public FragmentManagerProvider(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentManager(module, containerProvider.get());
  }

  public static FragmentManagerProvider create(CommerceContainerFragmentModule module,
      javax.inject.Provider<CommerceContainerFragment> containerProvider) {
    return new FragmentManagerProvider(module, containerProvider);
  }

  /**
   * The return type is FragmentActivity, whatever the method name suggests.
   */
  public static FragmentActivity provideFragmentManager(
      CommerceContainerFragmentModule instance, CommerceContainerFragment container) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFragmentActivity(container));
  }
}
