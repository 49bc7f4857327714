/*
 * Produces an MviRenderer by handing FilterMenuMviModule.provideFilterMenuEventSink a Kotlin
 * function that accepts a FilterMenuEvent and returns Unit. FilterMenuStoreFactory builds that
 * same function type from the fragment. get() resolves it on every call before delegating to
 * provideMvi.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.data.FilterMenuEvent;
import com.evtetec.mvi.MviRenderer;

public final class FilterMenuMviFactory implements dagger.internal.Factory<MviRenderer> {
  private final FilterMenuMviModule module;

  /**
   * Supplies the FilterMenuEvent callback that provideMvi passes on as store.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function1<FilterMenuEvent, kotlin.Unit>> storeProvider;

  public FilterMenuMviFactory(FilterMenuMviModule module,
      javax.inject.Provider<kotlin.jvm.functions.Function1<FilterMenuEvent, kotlin.Unit>> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public MviRenderer get() {
    return provideMvi(module, storeProvider.get());
  }

  public static FilterMenuMviFactory create(FilterMenuMviModule module,
      javax.inject.Provider<kotlin.jvm.functions.Function1<FilterMenuEvent, kotlin.Unit>> storeProvider) {
    return new FilterMenuMviFactory(module, storeProvider);
  }

  public static MviRenderer provideMvi(FilterMenuMviModule instance,
      kotlin.jvm.functions.Function1<FilterMenuEvent, kotlin.Unit> store) {
    // A null renderer from the module throws NullPointerException here instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilterMenuEventSink(store));
  }
}
