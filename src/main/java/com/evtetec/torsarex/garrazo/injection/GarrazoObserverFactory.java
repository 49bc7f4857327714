package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.gallery.view.GalleryIntent;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Turns the GalleryIntent relay into an io.reactivex.Observable through provideHideGarrazo.
 */
public final class GarrazoObserverFactory implements Factory<io.reactivex.Observable<GalleryIntent>> {
  private final GarrazoDependencyModule module;

  private final Provider<PublishRelay<GalleryIntent>> relayProvider;

  public GarrazoObserverFactory(GarrazoDependencyModule module,
      Provider<PublishRelay<GalleryIntent>> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static GarrazoObserverFactory create(GarrazoDependencyModule module,
      Provider<PublishRelay<GalleryIntent>> relayProvider) {
    return new GarrazoObserverFactory(module, relayProvider);
  }

  public static io.reactivex.Observable<GalleryIntent> provideObserver(GarrazoDependencyModule instance,
      PublishRelay<GalleryIntent> relay) {
    return Preconditions.checkNotNullFromProvides(instance.provideHideGarrazo(relay));
  }

  @Override
  public io.reactivex.Observable<GalleryIntent> get() {
    // The observer and GarrazoDependencies see the same relay only if relayProvider returns
    // the same instance to both. This class does not enforce that.
    return provideObserver(module, relayProvider.get());
  }
}
