package com.evtetec.torsarex.topic.injection;

import feedconfig.ComponentFeedConfig;
import app.android.StringResources;

/**
 * Supplies a ComponentFeedConfig built by the module's providePersonalizationMessaging from the
 * StringResources held in repositoryProvider.
 */
public final class TopicRepositoryFactory implements gs.d_2<ComponentFeedConfig> {
  private final TopicDependenciesModule module;

  private final ws.b_2<StringResources> repositoryProvider;

  public TopicRepositoryFactory(TopicDependenciesModule module,
      ws.b_2<StringResources> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TopicRepositoryFactory create(TopicDependenciesModule module,
      ws.b_2<StringResources> repositoryProvider) {
    return new TopicRepositoryFactory(module, repositoryProvider);
  }

  public static ComponentFeedConfig provideTopicRepository(TopicDependenciesModule module,
      StringResources repositoryProvider) {
    return gs.f_2.e(module.providePersonalizationMessaging(repositoryProvider));
  }

  @Override
  public ComponentFeedConfig get() {
    return provideTopicRepository(module, repositoryProvider.get());
  }
}
