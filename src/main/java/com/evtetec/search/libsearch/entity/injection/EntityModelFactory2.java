package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the name, supplies the FeatureContextBuilder from provideContextBuilder. That type is
 * the model input EntityCourierFactory2 takes.
 */
public final class EntityModelFactory2 implements Factory<FeatureContextBuilder> {
  private final EntityMviModule module;

  public EntityModelFactory2(EntityMviModule module) {
    this.module = module;
  }

  public static EntityModelFactory2 create(EntityMviModule module) {
    return new EntityModelFactory2(module);
  }

  public static FeatureContextBuilder provideEntityModel(EntityMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextBuilder());
  }

  @Override
  public FeatureContextBuilder get() {
    return provideEntityModel(module);
  }
}
