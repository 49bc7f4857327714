/*
 * Supplies the EntityLayoutArguments for a topic screen by passing the TopicLayoutActivity from
 * its provider to module.provideEntityLayoutActivityHelper. The activity is resolved anew on every
 * get(), so the arguments reflect whatever activity the provider returns at that moment. A null
 * result from the module raises a NullPointerException.
 */
package com.evtetec.torsarex.topic.injection;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import com.evtetec.cuento.entity.topic.TopicLayoutActivity;

public final class TopicLayoutDependenciesFactory implements dagger.internal.Factory<EntityLayoutArguments> {
  private final TopicDependenciesModule module;

  private final javax.inject.Provider<TopicLayoutActivity> activity;

  public TopicLayoutDependenciesFactory(TopicDependenciesModule module,
      javax.inject.Provider<TopicLayoutActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static TopicLayoutDependenciesFactory create(TopicDependenciesModule module,
      javax.inject.Provider<TopicLayoutActivity> activity) {
    return new TopicLayoutDependenciesFactory(module, activity);
  }

  public static EntityLayoutArguments provideTopicLayoutDependencies(TopicDependenciesModule module,
      TopicLayoutActivity activity) {
    // The module method ending in Helper returns EntityLayoutArguments; the declared return type,
    // not the method name, is what this factory binds.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutActivityHelper(activity));
  }

  @Override
  public EntityLayoutArguments get() {
    return provideTopicLayoutDependencies(module, activity.get());
  }
}
