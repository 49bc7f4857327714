/*
 * Supplies the TorsaRexTopicLeadCardBinder by calling module.provideHeaderBinder, which takes no
 * arguments, so the factory needs nothing beyond the module. No instance is kept: each get() asks
 * the module again, and a null result raises a NullPointerException. The binder type is an input
 * to EntityLayoutViewDependenciesFactory.
 */
package com.evtetec.torsarex.topic.injection;

import com.evtetec.cuento.compose.torsarex.components.topic.TorsaRexTopicLeadCardBinder;

public final class TorsaRexTopicLeadCardBinderFactory implements dagger.internal.Factory<TorsaRexTopicLeadCardBinder> {
  private final TopicDependenciesModule module;

  public TorsaRexTopicLeadCardBinderFactory(TopicDependenciesModule module) {
    this.module = module;
  }

  public static TorsaRexTopicLeadCardBinderFactory create(TopicDependenciesModule module) {
    return new TorsaRexTopicLeadCardBinderFactory(module);
  }

  public static TorsaRexTopicLeadCardBinder provideTorsaRexTopicLeadCardBinder(TopicDependenciesModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHeaderBinder());
  }

  @Override
  public TorsaRexTopicLeadCardBinder get() {
    return provideTorsaRexTopicLeadCardBinder(module);
  }
}
