package com.evtetec.search.libsearch.entity.injection;

import app.search4.EntityListApi;
import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import com.evtetec.search.libsearch.entity.viewModel.EntityResultFactory;

/**
 * Builds the result factory from an int, the list API, a feature context builder and the courier.
 * Every get() reads all four providers again.
 */
public final class EntityResultFactoryProvider implements gs.d_2<EntityResultFactory> {
  private final EntityViewModelModule module;

  private final ws.b_2<Integer> indexProvider;

  private final ws.b_2<EntityListApi> modelProvider;

  private final ws.b_2<FeatureContextBuilder> coreProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  public EntityResultFactoryProvider(EntityViewModelModule module,
      ws.b_2<Integer> indexProvider, ws.b_2<EntityListApi> modelProvider,
      ws.b_2<FeatureContextBuilder> coreProvider, ws.b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.indexProvider = indexProvider;
    this.modelProvider = modelProvider;
    this.coreProvider = coreProvider;
    this.courierProvider = courierProvider;
  }

  public static EntityResultFactoryProvider create(EntityViewModelModule module,
      ws.b_2<Integer> indexProvider, ws.b_2<EntityListApi> modelProvider,
      ws.b_2<FeatureContextBuilder> coreProvider, ws.b_2<SendingCourier> courierProvider) {
    return new EntityResultFactoryProvider(module, indexProvider, modelProvider, coreProvider, courierProvider);
  }

  /**
   * Arguments go positionally to the module's provideResultFactory, so adding or reordering one
   * means updating the constructor, create, this method and get() together.
   */
  public static EntityResultFactory provideResultFactory(EntityViewModelModule instance,
      int indexProvider, EntityListApi modelProvider, FeatureContextBuilder coreProvider,
      SendingCourier courierProvider) {
    return gs.f_2.e(instance.provideResultFactory(indexProvider, modelProvider, coreProvider, courierProvider));
  }

  @Override
  public EntityResultFactory get() {
    // indexProvider.get() is unboxed to int, so a null Integer throws NullPointerException before
    // the module is called.
    return provideResultFactory(module, indexProvider.get() , modelProvider.get() , coreProvider.get() , courierProvider.get())  ;
  }
}
