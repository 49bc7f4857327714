/*
 * Creates the SectionPagerAdapter from a FragmentManager, a Lifecycle and a SectionFragmentFactory
 * through the view-binding module. The class is abstract, so only the static method is called.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter;
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter.SectionFragmentFactory;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

public abstract class EntityLayoutViewProvider implements dagger.internal.Factory<SectionPagerAdapter> {
  public static SectionPagerAdapter provideEntityLayoutView(
      EntityLayoutViewBindingViewModule module, androidx.fragment.app.FragmentManager fragmentManager,
      Lifecycle lifecycle, SectionFragmentFactory factory) {
    // A null adapter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePagerAdapter(fragmentManager, lifecycle, factory));
  }
}
