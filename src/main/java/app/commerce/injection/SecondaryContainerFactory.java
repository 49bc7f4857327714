/*
 * Dagger Factory that yields a CommerceContainerLauncher for a CommerceContainerFragment through
 * CommerceFragmentModule. CommerceContainerFactory does the same for the activity.
 */
package app.commerce.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;
import com.evtetec.commerce.container.CommerceContainerLauncher;
import com.evtetec.torsarex.commerce.injection.CommerceFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryContainerFactory implements Factory<CommerceContainerLauncher> {
  private final CommerceFragmentModule module;

  private final Provider<CommerceContainerFragment> containerProvider;

  public SecondaryContainerFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  public static SecondaryContainerFactory create(CommerceFragmentModule module,
      Provider<CommerceContainerFragment> containerProvider) {
    return new SecondaryContainerFactory(module, containerProvider);
  }

  /**
   * Needs the fragment already resolved. It throws NullPointerException if
   * providesCommerceContainerLauncher returns null.
   */
  public static CommerceContainerLauncher provideContainerNavigator(
      CommerceFragmentModule instance, CommerceContainerFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommerceContainerLauncher(fragment));
  }

  @Override
  public CommerceContainerLauncher get() {
    // The fragment comes from containerProvider on each call, and no launcher is kept between
    // calls.
    return provideContainerNavigator(module, containerProvider.get());
  }
}
