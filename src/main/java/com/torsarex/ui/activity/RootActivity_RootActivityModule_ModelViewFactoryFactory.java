/*
 * Supplies ModelViewFactory instances by calling RootActivityModule.modelViewFactory() each time
 * get() runs, and turns a null result into a NullPointerException with the given message. Unlike
 * several sibling factories it has no static proxy, so every access goes through get() and its
 * null check.
 */
package com.torsarex.ui.activity;

import com.torsarex.ui.view.factory.ModelViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootActivity_RootActivityModule_ModelViewFactoryFactory implements Factory<ModelViewFactory> {
  private final RootActivity.RootActivityModule module;

  public RootActivity_RootActivityModule_ModelViewFactoryFactory(
      RootActivity.RootActivityModule module) {
    this.module = module;
  }

  @Override
  public ModelViewFactory get() {
    return Preconditions.checkNotNull(
        module.modelViewFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModelViewFactory> create(RootActivity.RootActivityModule module) {
    return new RootActivity_RootActivityModule_ModelViewFactoryFactory(module);
  }
}
