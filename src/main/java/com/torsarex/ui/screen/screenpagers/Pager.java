package com.torsarex.ui.screen.screenpagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.mortar.PresentedLinearLayout;
import com.torsarex.ui.view.screenpagers.ScreensTabLayout;

/**
 * A pager of screens with the tabs that name them, as CoordinatorWithPager but in a plain
 * vertical layout.
 */
public abstract class Pager<P extends PagerPresenter> extends PresentedLinearLayout<P> {

  @BindView(R.id.pager) ViewPager viewPager;
  @BindView(R.id.tabs) ScreensTabLayout tabLayout;

  public Pager(Context context, AttributeSet attrs) {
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
