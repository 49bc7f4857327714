package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter;
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter.SectionFragmentFactory;

import androidx.lifecycle.Lifecycle;

import gs.f_2;

public final class EntityLayoutViewProvider implements gs.d_2<SectionPagerAdapter> {
  /**
   * The pager adapter needs the fragment manager, lifecycle and section fragment factory, so all
   * three must be resolvable before this runs.
   */
  public static SectionPagerAdapter provideEntityLayoutView(
      EntityLayoutViewBindingViewModule module, androidx.fragment.app.w_2 fragmentManager,
      Lifecycle lifecycle, SectionFragmentFactory factory) {
    return f_2.e(module.createSectionPagerAdapter(fragmentManager, lifecycle, factory));
  }
}
