/*
 * Adapts RootModule.modelViewFactory() to Dagger's Factory: each get calls the module method anew
 * and throws NullPointerException on null. DaggerRootComponent wraps it in DoubleCheck for reuse.
 */
package com.torsarex.di;

import com.torsarex.ui.view.factory.ModelViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_ModelViewFactoryFactory implements Factory<ModelViewFactory> {
  private final RootModule module;

  public RootModule_ModelViewFactoryFactory(RootModule module) {
    this.module = module;
  }

  public static Factory<ModelViewFactory> create(RootModule module) {
    return new RootModule_ModelViewFactoryFactory(module);
  }

  @Override
  public ModelViewFactory get() {
    return Preconditions.checkNotNull(
        module.modelViewFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
