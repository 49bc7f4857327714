/*
 * Produces a LibraryViewComponent by giving LibraryComponentFactory.createComponent a component
 * builder, the LibraryFragment and the LibraryDependencies. On each get the three providers are
 * resolved in that order, so the builder provider is asked again every time. A null component
 * throws NullPointerException, and this factory keeps no component.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.LibraryFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryCoordinatorFactory implements Factory<LibraryViewComponent> {
  /**
   * Held directly rather than through a Provider, so the same LibraryComponentFactory instance
   * serves every get.
   */
  private final LibraryComponentFactory fragmentModule;

  /**
   * Supplies the builder that createComponent receives; its get runs before the fragment and the
   * services are resolved.
   */
  private final Provider<LibraryViewComponent.Builder> builderProvider;

  private final Provider<LibraryFragment> fragmentProvider;

  private final Provider<LibraryDependencies> servicesProvider;

  public LibraryCoordinatorFactory(LibraryComponentFactory fragmentModule,
      Provider<LibraryViewComponent.Builder> builderProvider,
      Provider<LibraryFragment> fragmentProvider,
      Provider<LibraryDependencies> servicesProvider) {
    this.fragmentModule = fragmentModule;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
    this.servicesProvider = servicesProvider;
  }

  public static LibraryCoordinatorFactory create(LibraryComponentFactory fragmentModule,
      Provider<LibraryViewComponent.Builder> builderProvider,
      Provider<LibraryFragment> fragmentProvider,
      Provider<LibraryDependencies> servicesProvider) {
    return new LibraryCoordinatorFactory(fragmentModule, builderProvider, fragmentProvider, servicesProvider);
  }

  public static LibraryViewComponent provideCoordinator(LibraryComponentFactory fragmentModule,
      LibraryViewComponent.Builder builder, LibraryFragment fragment, LibraryDependencies services) {
    // All three inputs arrive already resolved, so this method does no provider lookups itself.
    return Preconditions.checkNotNullFromProvides(fragmentModule.createComponent(builder, fragment, services));
  }

  @Override
  public LibraryViewComponent get() {
    return provideCoordinator(fragmentModule, builderProvider.get(), fragmentProvider.get(), servicesProvider.get());
  }
}
