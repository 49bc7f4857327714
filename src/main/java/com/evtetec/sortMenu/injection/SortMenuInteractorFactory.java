/*
 * Dagger factory that builds the SortMenuComponent. It resolves a component builder, the
 * SortMenuDependencies and the SortMenuFragment from three providers, then lets SortMenuModule
 * assemble the component from them; each get() resolves all three again and asks the module anew.
 */
package com.evtetec.sortMenu.injection;

import app.sortmenu.SortMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SortMenuInteractorFactory implements Factory<SortMenuComponent> {
  private final SortMenuModule module;

  private final Provider<SortMenuComponent.Builder> interactorBuilder;

  /**
   * Supplies the SortMenuDependencies, which are passed on as the dependencies argument.
   */
  private final Provider<SortMenuDependencies> moduleProvider;

  /**
   * Supplies the SortMenuFragment, not a builder, despite its name.
   */
  private final Provider<SortMenuFragment> subcomponentBuilder;

  public SortMenuInteractorFactory(SortMenuModule module,
      Provider<SortMenuComponent.Builder> interactorBuilder,
      Provider<SortMenuDependencies> moduleProvider,
      Provider<SortMenuFragment> subcomponentBuilder) {
    this.module = module;
    this.interactorBuilder = interactorBuilder;
    this.moduleProvider = moduleProvider;
    this.subcomponentBuilder = subcomponentBuilder;
  }

  @Override
  public SortMenuComponent get() {
    // Java evaluates the arguments left to right, so the builder provider is queried first, then
    // the dependencies, then the fragment; if one of them throws, the later providers are not
    // called.
    return provideInteractor(module, interactorBuilder.get(), moduleProvider.get(), subcomponentBuilder.get());
  }

  public static SortMenuInteractorFactory create(SortMenuModule module,
      Provider<SortMenuComponent.Builder> interactorBuilder,
      Provider<SortMenuDependencies> moduleProvider,
      Provider<SortMenuFragment> subcomponentBuilder) {
    return new SortMenuInteractorFactory(module, interactorBuilder, moduleProvider, subcomponentBuilder);
  }

  /**
   * The module gets the SortMenuComponent.Builder together with the dependencies and fragment it
   * needs. The built component passes through Preconditions.checkNotNullFromProvides. The field interactorBuilder holds that
   * builder.
   */
  public static SortMenuComponent provideInteractor(SortMenuModule module,
      SortMenuComponent.Builder interactorBuilder, SortMenuDependencies dependencies,
      SortMenuFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideSortMenuComponent(interactorBuilder, dependencies, fragment));
  }
}
