package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.data.FilterMenuEvent;
import filter.datepicker.FilterMenuFragment;

/**
 * Builds the FilterMenuEvent store for one fragment through the module's
 * providesFilterMenuEventPublisher.
 */
public final class FilterMenuStoreFactory implements gs.d_2<gt.l_2<FilterMenuEvent, xs.m_2>> {
  private final FilterMenuModule module;

  private final ws.b_2<FilterMenuFragment> fragmentProvider;

  public FilterMenuStoreFactory(FilterMenuModule module,
      ws.b_2<FilterMenuFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public gt.l_2<FilterMenuEvent, xs.m_2> get() {
    // The fragment is looked up on every call, so each store is built for whichever fragment the
    // provider returns at that moment.
    return provideStore(module, fragmentProvider.get());
  }

  public static FilterMenuStoreFactory create(FilterMenuModule module,
      ws.b_2<FilterMenuFragment> fragmentProvider) {
    return new FilterMenuStoreFactory(module, fragmentProvider);
  }

  public static gt.l_2<FilterMenuEvent, xs.m_2> provideStore(FilterMenuModule instance,
      FilterMenuFragment fragment) {
    return gs.f_2.e(instance.providesFilterMenuEventPublisher(fragment));
  }
}
