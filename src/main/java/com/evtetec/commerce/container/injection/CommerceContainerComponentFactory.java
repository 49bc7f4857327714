/*
 * Turns a CommerceContainerActivitySubcomponent into a CommerceContainerSubcomponent through the
 * activity module's provideActivitySubcomponent; the input is the type that
 * CommerceContainerStoreFactory produces.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerComponentFactory implements Factory<CommerceContainerSubcomponent> {
  private final CommerceContainerActivityModule module;

  /**
   * Resolved on each get(), so the activity subcomponent must be obtainable whenever a
   * CommerceContainerSubcomponent is requested.
   */
  private final Provider<CommerceContainerActivitySubcomponent> storeProvider;

  public CommerceContainerComponentFactory(CommerceContainerActivityModule module,
      Provider<CommerceContainerActivitySubcomponent> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static CommerceContainerComponentFactory create(CommerceContainerActivityModule module,
      Provider<CommerceContainerActivitySubcomponent> storeProvider) {
    return new CommerceContainerComponentFactory(module, storeProvider);
  }

  /**
   * A null from provideActivitySubcomponent raises a NullPointerException rather than reaching the
   * code that asked for the subcomponent.
   */
  public static CommerceContainerSubcomponent provideComponent(
      CommerceContainerActivityModule instance,
      CommerceContainerActivitySubcomponent storeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivitySubcomponent(storeProvider));
  }

  @Override
  public CommerceContainerSubcomponent get() {
    return provideComponent(module, storeProvider.get());
  }
}
