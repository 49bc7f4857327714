package com.evtetec.cuento.entity.layout.injection;

import app.android.IntegerResources;
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.cuento.entity.layout.view.EntityLayoutPagerAdapter;
import com.evtetec.navigation.PrinoTiaFragmentNavigator;

import gs.f_2;

public final class SectionFragmentFactoryProvider implements gs.d_2<EntityLayoutPagerAdapter.SectionFragmentFactory> {
  /**
   * There is no provider instance here, only this static form. ComposeViewComponentImpl calls it
   * on every composeView() and pagerless factory request, passing the current layout name and
   * configuration.
   */
  public static EntityLayoutPagerAdapter.SectionFragmentFactory provide(EntityLayoutComposeViewModule module,
      PrinoTiaFragmentNavigator prinoTiaFragmentNavigator, String layoutName,
      IntegerResources integerResources, EntityLayoutConfiguration viewConfiguration) {
    return f_2.e(module.provideSectionFragmentFactory(prinoTiaFragmentNavigator, layoutName, integerResources, viewConfiguration));
  }
}
