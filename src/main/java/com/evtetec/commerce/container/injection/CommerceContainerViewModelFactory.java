/*
 * Supplies a CommerceContainerSideEffectFactory from the view-model module's
 * provideSideEffectFactory, which takes no inputs, and raises a NullPointerException on a null
 * result.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerViewModelFactory implements Factory<CommerceContainerSideEffectFactory> {
  private final CommerceContainerViewModelModule module;

  public CommerceContainerViewModelFactory(CommerceContainerViewModelModule module) {
    this.module = module;
  }

  public static CommerceContainerViewModelFactory create(CommerceContainerViewModelModule module) {
    return new CommerceContainerViewModelFactory(module);
  }

  /**
   * With no providers to resolve, each call simply asks the module again; whether the same factory
   * comes back depends entirely on the module.
   */
  public static CommerceContainerSideEffectFactory provideViewModel(
      CommerceContainerViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }

  @Override
  public CommerceContainerSideEffectFactory get() {
    return provideViewModel(module);
  }
}
