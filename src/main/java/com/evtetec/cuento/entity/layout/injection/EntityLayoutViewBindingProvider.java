/*
 * Builds the SectionFragmentFactory that EntityLayoutViewProvider takes to make the
 * SectionPagerAdapter. It passes the fragment navigator, layout name, integer resources and
 * configuration to the view-binding module.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter.SectionFragmentFactory;
import com.evtetec.navigation.PrinoTiaFragmentNavigator;

import app.android.IntegerResources;
import dagger.internal.Preconditions;

public abstract class EntityLayoutViewBindingProvider implements dagger.internal.Factory<SectionFragmentFactory> {
  public static SectionFragmentFactory provideViewBinding(
      EntityLayoutViewBindingViewModule module, PrinoTiaFragmentNavigator navigator,
      String layoutName, IntegerResources orientation,
      EntityLayoutConfiguration configuration) {
    // The IntegerResources argument named orientation is passed on unchanged, and a null factory
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePagerFragmentFactory(navigator, layoutName, orientation, configuration));
  }
}
