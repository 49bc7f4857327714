/*
 * Wraps the module's provideRecyclerViewPool as a Factory for RecyclerView.RecycledViewPool, the
 * pool type that ComponentDetailProviderFactory and FeedPresenterFactory both resolve. The static
 * proxyProvideRecycledViewPool makes the call and the null check; get() only forwards the module.
 */
package com.evtetec.torsarex.garrazo.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RecyclerView.RecycledViewPool from provideRecyclerViewPool. Each get() calls the module again;
 * this class keeps no instance to share.
 */
public final class RecycledViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  private final GarrazoPrinoTiaDependenciesModule module;

  public RecycledViewPoolFactory(GarrazoPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static RecycledViewPoolFactory create(GarrazoPrinoTiaDependenciesModule module) {
    return new RecycledViewPoolFactory(module);
  }

  public static RecyclerView.RecycledViewPool proxyProvideRecycledViewPool(
      GarrazoPrinoTiaDependenciesModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRecyclerViewPool());
  }

  @Override
  public RecyclerView.RecycledViewPool get() {
    return proxyProvideRecycledViewPool(module);
  }
}
