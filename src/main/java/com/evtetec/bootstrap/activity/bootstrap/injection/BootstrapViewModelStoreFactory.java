package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewStateReducer;

/**
 * Supplies the BootstrapViewStateReducer from createViewStateFactory with no inputs. The holder
 * factory passes it on as a javax.inject.Provider, so it is not read there.
 */
public final class BootstrapViewModelStoreFactory implements dagger.internal.Factory<BootstrapViewStateReducer> {
  private final BootstrapViewModelModule module;

  public BootstrapViewModelStoreFactory(BootstrapViewModelModule module) {
    this.module = module;
  }

  public static BootstrapViewModelStoreFactory create(BootstrapViewModelModule module) {
    return new BootstrapViewModelStoreFactory(module);
  }

  public static BootstrapViewStateReducer provideViewModelStore(BootstrapViewModelModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
  }

  @Override
  public BootstrapViewStateReducer get() {
    return provideViewModelStore(module);
  }
}
