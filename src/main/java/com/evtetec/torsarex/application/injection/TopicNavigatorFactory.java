package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.TopicNavigator;

public final class TopicNavigatorFactory implements gs.d_2<TopicNavigator> {
  private final NavigationModule navigationModule;

  public TopicNavigatorFactory(NavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  @Override
  public TopicNavigator get() {
    return proxyProvideTopicNavigator(navigationModule);
  }

  public static TopicNavigator proxyProvideTopicNavigator(NavigationModule instance) {
    return gs.f_2.e(instance.topicNavigator());
  }
}
