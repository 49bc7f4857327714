/*
 * Supplies the SendingCourier that EntityMviModule.provideEntityCourier builds from an incoming
 * SendingCourier and a FeatureContextBuilder. get() draws one value from each provider and routes
 * them through the static provideEntityCourier, which callers already holding both arguments can
 * use without a factory instance.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntityCourierFactory2 implements Factory<SendingCourier> {
  private final EntityMviModule module;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<FeatureContextBuilder> modelProvider;

  public EntityCourierFactory2(EntityMviModule module,
      Provider<SendingCourier> courierProvider, Provider<FeatureContextBuilder> modelProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.modelProvider = modelProvider;
  }

  public static EntityCourierFactory2 create(EntityMviModule module,
      Provider<SendingCourier> courierProvider, Provider<FeatureContextBuilder> modelProvider) {
    return new EntityCourierFactory2(module, courierProvider, modelProvider);
  }

  public static SendingCourier provideEntityCourier(EntityMviModule instance,
      SendingCourier courier, FeatureContextBuilder model) {
    // A null from the module method becomes a NullPointerException here, so every consumer of this
    // binding receives a non-null courier.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityCourier(courier, model));
  }

  @Override
  public SendingCourier get() {
    return provideEntityCourier(module, courierProvider.get(), modelProvider.get());
  }
}
