package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import gs.d_2;
import gs.f_2;

/**
 * Despite the name, supplies the FeatureContextBuilder from provideContextBuilder. That type is
 * the model input EntityCourierFactory2 takes.
 */
public final class EntityModelFactory2 implements d_2<FeatureContextBuilder> {
  private final EntityMviModule module;

  public EntityModelFactory2(EntityMviModule module) {
    this.module = module;
  }

  public static EntityModelFactory2 create(EntityMviModule module) {
    return new EntityModelFactory2(module);
  }

  public static FeatureContextBuilder provideEntityModel(EntityMviModule instance) {
    return f_2.e(instance.provideContextBuilder());
  }

  @Override
  public FeatureContextBuilder get() {
    return provideEntityModel(module);
  }
}
