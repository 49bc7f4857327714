/*
 * Assembles the EntityResultFactory by passing an int, an EntityListApi, a FeatureContextBuilder
 * and a SendingCourier to EntityViewModelModule.provideResultFactory. On each call, get resolves
 * all four providers and sends them through the static provideResultFactory, which rejects null.
 * The EntityListApi type is what EntityModelFactory produces, and the courier type is what
 * EntityCourierFactory produces.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.search4.EntityListApi;
import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;
import com.evtetec.search.libsearch.entity.viewModel.EntityResultFactory;

public final class EntityResultFactoryProvider implements dagger.internal.Factory<EntityResultFactory> {
  private final EntityViewModelModule module;

  /**
   * Holds a boxed Integer that get unboxes, so a null value throws NullPointerException before the
   * module runs.
   */
  private final javax.inject.Provider<Integer> indexProvider;

  private final javax.inject.Provider<EntityListApi> modelProvider;

  /**
   * Supplies the FeatureContextBuilder passed as the third argument.
   */
  private final javax.inject.Provider<FeatureContextBuilder> coreProvider;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  public EntityResultFactoryProvider(EntityViewModelModule module,
      javax.inject.Provider<Integer> indexProvider, javax.inject.Provider<EntityListApi> modelProvider,
      javax.inject.Provider<FeatureContextBuilder> coreProvider, javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.indexProvider = indexProvider;
    this.modelProvider = modelProvider;
    this.coreProvider = coreProvider;
    this.courierProvider = courierProvider;
  }

  public static EntityResultFactoryProvider create(EntityViewModelModule module,
      javax.inject.Provider<Integer> indexProvider, javax.inject.Provider<EntityListApi> modelProvider,
      javax.inject.Provider<FeatureContextBuilder> coreProvider, javax.inject.Provider<SendingCourier> courierProvider) {
    return new EntityResultFactoryProvider(module, indexProvider, modelProvider, coreProvider, courierProvider);
  }

  public static EntityResultFactory provideResultFactory(EntityViewModelModule instance,
      int indexProvider, EntityListApi modelProvider, FeatureContextBuilder coreProvider,
      SendingCourier courierProvider) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResultFactory(indexProvider, modelProvider, coreProvider, courierProvider));
  }

  @Override
  public EntityResultFactory get() {
    // Java evaluates these get calls in argument order, so the index is resolved before the model,
    // context builder and courier.
    return provideResultFactory(module, indexProvider.get() , modelProvider.get() , coreProvider.get() , courierProvider.get())  ;
  }
}
