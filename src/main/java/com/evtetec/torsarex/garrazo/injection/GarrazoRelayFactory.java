/*
 * Dagger factory for the PublishRelay<GalleryIntent>. get() calls the module's createHideRelay and
 * rejects a null result. Nothing is cached here, so whether repeated get() calls share one relay
 * depends on the module or on scoping outside this class.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.gallery.view.GalleryIntent;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GarrazoRelayFactory implements Factory<PublishRelay<GalleryIntent>> {
  private final GarrazoDependencyModule module;

  public GarrazoRelayFactory(GarrazoDependencyModule module) {
    this.module = module;
  }

  public static GarrazoRelayFactory create(GarrazoDependencyModule module) {
    return new GarrazoRelayFactory(module);
  }

  public static PublishRelay<GalleryIntent> provideRelay(GarrazoDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createHideRelay());
  }

  @Override
  public PublishRelay<GalleryIntent> get() {
    return provideRelay(module);
  }
}
