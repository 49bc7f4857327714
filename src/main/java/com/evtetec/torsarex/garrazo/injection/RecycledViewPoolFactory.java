package com.evtetec.torsarex.garrazo.injection;

import androidx.recyclerview.widget.RecyclerView;

import gs.d_2;
import gs.f_2;

/**
 * Supplies the RecyclerView.u_2 from provideRecyclerViewPool. Each get() calls the module again;
 * this class keeps no instance to share.
 */
public final class RecycledViewPoolFactory implements d_2<RecyclerView.u_2> {
  private final GarrazoPrinoTiaDependenciesModule module;

  public RecycledViewPoolFactory(GarrazoPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static RecycledViewPoolFactory create(GarrazoPrinoTiaDependenciesModule module) {
    return new RecycledViewPoolFactory(module);
  }

  /**
   * Static form for callers that hold the module directly.
   */
  public static RecyclerView.u_2 proxyProvideRecycledViewPool(
      GarrazoPrinoTiaDependenciesModule instance) {
    return f_2.e(
        instance.provideRecyclerViewPool());
  }

  @Override
  public RecyclerView.u_2 get() {
    return proxyProvideRecycledViewPool(module);
  }
}
