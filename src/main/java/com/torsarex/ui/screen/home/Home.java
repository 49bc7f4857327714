/*
 * Pager-based home view that binds its ViewPager and AppBarLayout by id. Outside edit mode it
 * injects itself from the HomeScreenComponent found through its Context. HomePresenter supplies
 * its pages and expands its app bar on a screen reset.
 */
package com.torsarex.ui.screen.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.ui.screen.home.screen.HomeScreenComponent;
import com.torsarex.ui.screen.screenpagers.CoordinatorWithPager;

@Segue(type=Segue.Type.FADE)
public class Home extends CoordinatorWithPager<HomePresenter> {
  @BindView(R.id.pager)
  ViewPager pager;
  @BindView(com.torsarex.R.id.appbar)
  AppBarLayout appBarLayout;

  public Home(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In edit mode the Dagger lookup is skipped, so the view can still be constructed for
    // previews.
    if (!isInEditMode()) {
      DaggerService.<HomeScreenComponent>getDaggerComponent(context).inject(this);
    }
  }
}
