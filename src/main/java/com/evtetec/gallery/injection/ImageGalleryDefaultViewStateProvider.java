/*
 * Computes the initial ImageGalleryViewState from a peacock id and a screen id through
 * ImageGalleryMviModule.createDefaultViewState. Both ids arrive as Provider<String>, so only the
 * constructor argument order decides which string goes where. Swapping the two providers would
 * still compile and would silently swap the ids.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.viewmodel.ImageGalleryViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields the initial ImageGalleryViewState from createDefaultViewState, not a factory object.
 */
public final class ImageGalleryDefaultViewStateProvider implements Factory<ImageGalleryViewState> {
  private final ImageGalleryMviModule module;

  private final Provider<String> peacockIdProvider;

  private final Provider<String> screenIdProvider;

  public ImageGalleryDefaultViewStateProvider(ImageGalleryMviModule module,
      Provider<String> peacockIdProvider, Provider<String> screenIdProvider) {
    this.module = module;
    this.peacockIdProvider = peacockIdProvider;
    this.screenIdProvider = screenIdProvider;
  }

  @Override
  public ImageGalleryViewState get() {
    // peacockId is resolved before screenId, matching the parameter order of
    // createDefaultViewState.
    return provideImageGalleryDefaultViewState(module, peacockIdProvider.get(), screenIdProvider.get());
  }

  public static ImageGalleryDefaultViewStateProvider create(ImageGalleryMviModule module,
      Provider<String> peacockIdProvider, Provider<String> screenIdProvider) {
    return new ImageGalleryDefaultViewStateProvider(module, peacockIdProvider, screenIdProvider);
  }

  public static ImageGalleryViewState provideImageGalleryDefaultViewState(ImageGalleryMviModule instance,
      String peacockId, String screenId) {
    // A null view state from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDefaultViewState(peacockId, screenId));
  }
}
