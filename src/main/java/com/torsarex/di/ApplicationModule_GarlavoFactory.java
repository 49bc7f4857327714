/*
 * Provides a Garlavo for the injection graph. On every get() it reads a Context from the given
 * provider, passes it to garlavo() on the held module, and returns the result. If the module
 * yields null, it raises a NullPointerException with the message below.
 */
package com.torsarex.di;

import android.content.Context;

import com.torsarex.util.garlavo.Garlavo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GarlavoFactory implements Factory<Garlavo> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_GarlavoFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public  Garlavo get() {
    // The Context is fetched before the module call, once per get(), and never kept in this
    // object.
    return Preconditions.checkNotNull(
        module.garlavo(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Garlavo> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_GarlavoFactory(module, contextProvider);
  }
}
