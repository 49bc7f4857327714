package com.evtetec.sortMenu.injection;

import app.sortmenu.SortMenuFragment;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class SortMenuInteractorFactory implements d_2<SortMenuComponent> {
  private final SortMenuModule module;

  private final b_2<SortMenuComponent.Builder> interactorBuilder;

  private final b_2<SortMenuDependencies> moduleProvider;

  private final b_2<SortMenuFragment> subcomponentBuilder;

  public SortMenuInteractorFactory(SortMenuModule module,
      b_2<SortMenuComponent.Builder> interactorBuilder,
      b_2<SortMenuDependencies> moduleProvider,
      b_2<SortMenuFragment> subcomponentBuilder) {
    this.module = module;
    this.interactorBuilder = interactorBuilder;
    this.moduleProvider = moduleProvider;
    this.subcomponentBuilder = subcomponentBuilder;
  }

  @Override
  public SortMenuComponent get() {
    // The three providers are read in argument order (component builder, dependencies, fragment),
    // and each is read again on every call to get().
    return provideInteractor(module, interactorBuilder.get(), moduleProvider.get(), subcomponentBuilder.get());
  }

  public static SortMenuInteractorFactory create(SortMenuModule module,
      b_2<SortMenuComponent.Builder> interactorBuilder,
      b_2<SortMenuDependencies> moduleProvider,
      b_2<SortMenuFragment> subcomponentBuilder) {
    return new SortMenuInteractorFactory(module, interactorBuilder, moduleProvider, subcomponentBuilder);
  }

  /**
   * The module gets the SortMenuComponent.Builder together with the dependencies and fragment it
   * needs. The built component passes through f_2.e. The field interactorBuilder holds that
   * builder.
   */
  public static SortMenuComponent provideInteractor(SortMenuModule module,
      SortMenuComponent.Builder interactorBuilder, SortMenuDependencies dependencies,
      SortMenuFragment fragment) {
    return f_2.e(module.provideSortMenuComponent(interactorBuilder, dependencies, fragment));
  }
}
