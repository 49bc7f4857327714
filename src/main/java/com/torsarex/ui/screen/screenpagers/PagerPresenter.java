/*
 * Base presenter for a Pager view that builds a ScreenPagerAdapter from the subclass's screens,
 * title resources and ids. In onLoad, Icepick state is restored and the page-change listener is
 * attached right away. The adapter is created and set on the view only inside a global-layout
 * callback. Page selections reach the onPageSelected hook, which does nothing unless a subclass
 * overrides it. On dropView the adapter is unset, the listener removed and the adapter disposed
 * before the view is released by the base class.
 */
package com.torsarex.ui.screen.screenpagers;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.ViewUtil;

import icepick.Icepick;

import mortar.ViewPresenter;

public abstract class PagerPresenter<V extends Pager> extends ViewPresenter<V> {

  protected NavigationPresenter navPresenter;
  private ScreenPagerAdapter adapter;

  private ViewPager.OnPageChangeListener onPageChangedListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
      PagerPresenter.this.onPageSelected(position);
    }
  };

  public PagerPresenter(NavigationPresenter navPresenter) {
    this.navPresenter = navPresenter;
  }

  protected abstract TorsaRexPath[] getScreens();

  protected abstract Integer[] getTitles();

  protected abstract Integer[] getIds();

  protected void onPageSelected(int position) {
    // Base implementation does nothing
  }

  @Override public void dropView(V view) {
    view.setAdapter(null);
    // This must come before super.dropView, while getView() still refers to this view's pager.
    getView().viewPager.removeOnPageChangeListener(onPageChangedListener);

    // The adapter is null when the layout callback never ran before the drop.
    if (adapter != null) {
      adapter.dispose();
    }

    super.dropView(view);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    Icepick.restoreInstanceState(this, savedInstanceState);

    // If no view is attached, setup stops after the state restore.
    if (getView() == null) {
      return;
    }

    ViewUtil.doOnGlobalLayout(getView(), new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // ScreenPagerAdapter looks up a title for every screen position, so getTitles needs at
        // least one entry per screen.
        adapter = new ScreenPagerAdapter(navPresenter.getContext(), getScreens(), getTitles(),
            getView().viewPager);
        getView().setIds(getIds());
        getView().setAdapter(adapter);
      }
    });
    getView().viewPager.addOnPageChangeListener(onPageChangedListener);
  }

  @Override protected void onSave(Bundle outState) {
    Icepick.saveInstanceState(this, outState);
  }
}
