/*
 * Supplies the ComponentFeedConfig built by module.providePersonalizationMessaging from a
 * StringResources instance. Each get() resolves the StringResources provider and calls the module
 * again, and a null result raises a NullPointerException. The same type is an input to
 * EntityLayoutDependenciesFactory and PrinoTiaViewDependenciesFactory.
 */
package com.evtetec.torsarex.topic.injection;

import messaging.ComponentFeedConfig;
import app.android.StringResources;

public final class TopicRepositoryFactory implements dagger.internal.Factory<ComponentFeedConfig> {
  private final TopicDependenciesModule module;

  /**
   * Named repositoryProvider but yields StringResources, the only input to the module call.
   */
  private final javax.inject.Provider<StringResources> repositoryProvider;

  public TopicRepositoryFactory(TopicDependenciesModule module,
      javax.inject.Provider<StringResources> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TopicRepositoryFactory create(TopicDependenciesModule module,
      javax.inject.Provider<StringResources> repositoryProvider) {
    return new TopicRepositoryFactory(module, repositoryProvider);
  }

  public static ComponentFeedConfig provideTopicRepository(TopicDependenciesModule module,
      StringResources repositoryProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(repositoryProvider));
  }

  @Override
  public ComponentFeedConfig get() {
    return provideTopicRepository(module, repositoryProvider.get());
  }
}
