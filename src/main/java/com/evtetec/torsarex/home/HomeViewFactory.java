/*
 * Produces the HomeConfiguration from HomeDependencyModule.provideHomeConfiguration, which needs
 * no other inputs, calling it again on each get().
 */
package com.evtetec.torsarex.home;

import com.evtetec.activity.home.view.HomeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomeConfiguration> {
  private final HomeDependencyModule module;

  public HomeViewFactory(HomeDependencyModule module) {
    this.module = module;
  }

  public static HomeViewFactory create(HomeDependencyModule module) {
    return new HomeViewFactory(module);
  }

  public static HomeConfiguration provideHomeView(HomeDependencyModule instance) {
    // A null configuration fails here with a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeConfiguration());
  }

  @Override
  public HomeConfiguration get() {
    return provideHomeView(module);
  }
}
