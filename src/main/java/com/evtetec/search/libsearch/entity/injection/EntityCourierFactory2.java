package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the entity courier from a base SendingCourier and a FeatureContextBuilder. Input and
 * output share the SendingCourier type, so binding this result back into courierProvider would
 * make it depend on itself.
 */
public final class EntityCourierFactory2 implements d_2<SendingCourier> {
  private final EntityMviModule module;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<FeatureContextBuilder> modelProvider;

  public EntityCourierFactory2(EntityMviModule module,
      b_2<SendingCourier> courierProvider, b_2<FeatureContextBuilder> modelProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.modelProvider = modelProvider;
  }

  public static EntityCourierFactory2 create(EntityMviModule module,
      b_2<SendingCourier> courierProvider, b_2<FeatureContextBuilder> modelProvider) {
    return new EntityCourierFactory2(module, courierProvider, modelProvider);
  }

  public static SendingCourier provideEntityCourier(EntityMviModule instance,
      SendingCourier courier, FeatureContextBuilder model) {
    return f_2.e(instance.provideEntityCourier(courier, model));
  }

  @Override
  public SendingCourier get() {
    return provideEntityCourier(module, courierProvider.get(), modelProvider.get());
  }
}
