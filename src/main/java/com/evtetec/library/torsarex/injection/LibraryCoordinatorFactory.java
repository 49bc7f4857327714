package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.LibraryFragment;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Produces the LibraryViewComponent. The module receives a Builder, the LibraryFragment and the
 * services, and does the building itself.
 */
public final class LibraryCoordinatorFactory implements d_2<LibraryViewComponent> {
  private final LibraryComponentFactory fragmentModule;

  private final b_2<LibraryViewComponent.Builder> builderProvider;

  private final b_2<LibraryFragment> fragmentProvider;

  private final b_2<LibraryDependencies> servicesProvider;

  public LibraryCoordinatorFactory(LibraryComponentFactory fragmentModule,
      b_2<LibraryViewComponent.Builder> builderProvider,
      b_2<LibraryFragment> fragmentProvider,
      b_2<LibraryDependencies> servicesProvider) {
    this.fragmentModule = fragmentModule;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
    this.servicesProvider = servicesProvider;
  }

  public static LibraryCoordinatorFactory create(LibraryComponentFactory fragmentModule,
      b_2<LibraryViewComponent.Builder> builderProvider,
      b_2<LibraryFragment> fragmentProvider,
      b_2<LibraryDependencies> servicesProvider) {
    return new LibraryCoordinatorFactory(fragmentModule, builderProvider, fragmentProvider, servicesProvider);
  }

  /**
   * The builder is passed in rather than constructed here, so whatever builderProvider supplies
   * determines how the component is set up.
   */
  public static LibraryViewComponent provideCoordinator(LibraryComponentFactory fragmentModule,
      LibraryViewComponent.Builder builder, LibraryFragment fragment, LibraryDependencies services) {
    return f_2.e(fragmentModule.createComponent(builder, fragment, services));
  }

  @Override
  public LibraryViewComponent get() {
    // Arguments resolve left to right: builder, then fragment, then services.
    return provideCoordinator(fragmentModule, builderProvider.get(), fragmentProvider.get(), servicesProvider.get());
  }
}
