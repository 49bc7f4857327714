/*
 * Dagger Factory that returns a FragmentManager for the CommerceContainerFragment supplied by
 * containerProvider. It keeps no state beyond the module and that provider.
 */
package app.commerce.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.commerce.container.CommerceContainerFragment;
import com.evtetec.torsarex.commerce.injection.CommerceFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fragment-hosted counterpart of CommerceFragmentManagerFactory, asking CommerceFragmentModule
 * for the manager of the given fragment.
 */
public final class SecondaryFragmentManagerFactory implements Factory<FragmentManager> {
  private final CommerceFragmentModule module;

  private final Provider<CommerceContainerFragment> containerProvider;

  public SecondaryFragmentManagerFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  public static SecondaryFragmentManagerFactory create(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> containerProvider) {
    return new SecondaryFragmentManagerFactory(module, containerProvider);
  }

  /**
   * Uses providesChildFragmentManager where CommerceFragmentManagerFactory uses
   * providesSupportFragmentManager. Swapping these two factories would change which manager
   * fragments are added to. A null return throws NullPointerException.
   */
  public static FragmentManager provideFragmentManager(CommerceFragmentModule instance,
      CommerceContainerFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providesChildFragmentManager(fragment));
  }

  @Override
  public FragmentManager get() {
    // Fetches the fragment on each call and caches no manager.
    return provideFragmentManager(module, containerProvider.get());
  }
}
