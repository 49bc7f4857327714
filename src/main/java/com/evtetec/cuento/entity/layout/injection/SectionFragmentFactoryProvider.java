/*
 * Builds the section fragment factory for the Compose view from the fragment navigator, the layout
 * name, integer resources and the view configuration, by delegating to the Compose view module.
 */
package com.evtetec.cuento.entity.layout.injection;

import app.android.IntegerResources;
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.cuento.entity.layout.view.EntityLayoutPagerAdapter;
import com.evtetec.navigation.PrinoTiaFragmentNavigator;

import dagger.internal.Preconditions;

public final class SectionFragmentFactoryProvider {
  /**
   * Static only; a null factory from the module raises a NullPointerException.
   */
  public static EntityLayoutPagerAdapter.SectionFragmentFactory provide(EntityLayoutComposeViewModule module,
      PrinoTiaFragmentNavigator prinoTiaFragmentNavigator, String layoutName,
      IntegerResources integerResources, EntityLayoutConfiguration viewConfiguration) {
    return Preconditions.checkNotNullFromProvides(module.provideSectionFragmentFactory(prinoTiaFragmentNavigator, layoutName, integerResources, viewConfiguration));
  }
}
