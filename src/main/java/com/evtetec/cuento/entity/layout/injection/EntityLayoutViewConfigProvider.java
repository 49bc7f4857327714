package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.SearchUriFactory;

import gs.f_2;

public final class EntityLayoutViewConfigProvider implements gs.d_2<SearchUriFactory> {
  /**
   * Exposes the dependencies' entity deep-link factory as the SearchUriFactory.
   */
  public static SearchUriFactory provideViewConfig(EntityLayoutDependencies dependencies) {
    return f_2.e(dependencies.getEntityDeeplinkFactory());
  }
}
