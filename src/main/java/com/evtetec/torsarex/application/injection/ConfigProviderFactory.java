/*
 * Abstract with no get(), so only the static provideConfigProvider is usable. It asks
 * FeedFactoryModule.provideFeedFactory for ImageDependencies and rejects null.
 */
package com.evtetec.torsarex.application.injection;

import app.image.ImageDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProviderFactory implements Factory<ImageDependencies> {
  public static ImageDependencies provideConfigProvider(FeedFactoryModule instance,
      ServiceSubcomponent serviceSubcomponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedFactory(serviceSubcomponent));
  }
}
