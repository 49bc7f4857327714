package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FeatureContextBuilder from provideContextBuilder. That type is
 * the model input EntityCourierFactory2 takes.
 */
public final class EntityContextBuilderFactory implements Factory<FeatureContextBuilder> {
  private final EntityMviModule module;

  public EntityContextBuilderFactory(EntityMviModule module) {
    this.module = module;
  }

  public static EntityContextBuilderFactory create(EntityMviModule module) {
    return new EntityContextBuilderFactory(module);
  }

  public static FeatureContextBuilder provideEntityContextBuilder(EntityMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextBuilder());
  }

  @Override
  public FeatureContextBuilder get() {
    return provideEntityContextBuilder(module);
  }
}
