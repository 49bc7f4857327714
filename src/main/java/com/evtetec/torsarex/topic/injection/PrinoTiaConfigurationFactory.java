/*
 * Supplies a PrinoTiaConfiguration by calling
 * TopicPrinoTiaDependenciesModule.createFeedConfiguration, which takes no inputs, so the factory
 * depends only on the module instance. Each get() calls the module again, and a null result raises
 * a NullPointerException.
 */
package com.evtetec.torsarex.topic.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;

public final class PrinoTiaConfigurationFactory implements dagger.internal.Factory<PrinoTiaConfiguration> {
  private final TopicPrinoTiaDependenciesModule module;

  public PrinoTiaConfigurationFactory(TopicPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static PrinoTiaConfigurationFactory create(TopicPrinoTiaDependenciesModule module) {
    return new PrinoTiaConfigurationFactory(module);
  }

  public static PrinoTiaConfiguration providePrinoTiaConfiguration(
      TopicPrinoTiaDependenciesModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createFeedConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return providePrinoTiaConfiguration(module);
  }
}
