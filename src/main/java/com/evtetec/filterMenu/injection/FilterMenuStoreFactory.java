/*
 * Turns the FilterMenuFragment into a Kotlin function that takes a FilterMenuEvent and returns
 * Unit, through FilterMenuModule.providesFilterMenuEventPublisher. FilterMenuMviFactory accepts
 * this function type as its store. get() resolves the fragment on every call before delegating to
 * provideStore.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.data.FilterMenuEvent;
import filter.datepicker.FilterMenuFragment;

public final class FilterMenuStoreFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function1<FilterMenuEvent, kotlin.Unit>> {
  private final FilterMenuModule module;

  private final javax.inject.Provider<FilterMenuFragment> fragmentProvider;

  public FilterMenuStoreFactory(FilterMenuModule module,
      javax.inject.Provider<FilterMenuFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public kotlin.jvm.functions.Function1<FilterMenuEvent, kotlin.Unit> get() {
    return provideStore(module, fragmentProvider.get());
  }

  public static FilterMenuStoreFactory create(FilterMenuModule module,
      javax.inject.Provider<FilterMenuFragment> fragmentProvider) {
    return new FilterMenuStoreFactory(module, fragmentProvider);
  }

  public static kotlin.jvm.functions.Function1<FilterMenuEvent, kotlin.Unit> provideStore(FilterMenuModule instance,
      FilterMenuFragment fragment) {
    // A null function from the module throws NullPointerException, so callers can invoke the
    // result without a null check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesFilterMenuEventPublisher(fragment));
  }
}
