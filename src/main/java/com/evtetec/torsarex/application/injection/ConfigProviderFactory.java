package com.evtetec.torsarex.application.injection;

import app.image.ImageDependencies;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideConfigProvider builds ImageDependencies through
 * FeedFactoryModule.provideFeedFactory.
 */
public abstract class ConfigProviderFactory implements d_2<ImageDependencies> {
  public static ImageDependencies provideConfigProvider(FeedFactoryModule instance,
      ServiceSubcomponent serviceSubcomponent) {
    return f_2.e(instance.provideFeedFactory(serviceSubcomponent));
  }
}
