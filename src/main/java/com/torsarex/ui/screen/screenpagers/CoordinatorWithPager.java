package com.torsarex.ui.screen.screenpagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.mortar.PresentedCoordinatorLayout;
import com.torsarex.ui.view.screenpagers.ScreensTabLayout;

/**
 * A coordinator layout holding a pager of screens and the tabs that name them. The presenter
 * gives it the tab ids first, then the adapter.
 */
public abstract class CoordinatorWithPager<P extends CoordinatorWithPagerPresenter>
    extends PresentedCoordinatorLayout<P> {

  @BindView(R.id.pager) ViewPager viewPager;
  @BindView(R.id.tabs) ScreensTabLayout tabLayout;

  public CoordinatorWithPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  /**
   * A null adapter empties the pager and its tabs.
   */
  public void setAdapter(PagerAdapter adapter) {
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(adapter != null ? viewPager : null);
  }

  public void setIds(Integer[] ids) {
    tabLayout.setIds(ids);
  }
}
