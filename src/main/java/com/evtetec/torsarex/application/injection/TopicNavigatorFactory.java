/*
 * Supplies a TopicNavigator by asking NavigationModule for one on each get(), with no caching. A
 * null return throws in checkNotNullFromProvides. There is no create method.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.TopicNavigator;

public final class TopicNavigatorFactory implements dagger.internal.Factory<TopicNavigator> {
  private final NavigationModule navigationModule;

  public TopicNavigatorFactory(NavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  @Override
  public TopicNavigator get() {
    return proxyProvideTopicNavigator(navigationModule);
  }

  public static TopicNavigator proxyProvideTopicNavigator(NavigationModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.topicNavigator());
  }
}
