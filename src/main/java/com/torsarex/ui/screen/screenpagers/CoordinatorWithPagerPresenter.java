/*
 * Base presenter that fills a CoordinatorWithPager view's pager with one page per screen returned
 * by the subclass's getScreens, titled by getTitles and tagged by getIds. onLoad restores Icepick
 * state and registers the page-change listener at once. It defers building the ScreenPagerAdapter,
 * and handing it and the ids to the view, to a global-layout callback set up through
 * ViewUtil.doOnGlobalLayout. Each selection is forwarded to the overridable onPageSelected hook.
 * dropView reverses this by detaching the adapter, removing the listener and disposing the adapter
 * before the base class releases the view.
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

public abstract class CoordinatorWithPagerPresenter<V extends CoordinatorWithPager>
    extends ViewPresenter<V> {

  protected NavigationPresenter navPresenter;
  private ScreenPagerAdapter adapter;

  private ViewPager.OnPageChangeListener onPageChangedListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
      CoordinatorWithPagerPresenter.this.onPageSelected(position);
    }
  };

  public CoordinatorWithPagerPresenter(NavigationPresenter navPresenter) {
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
    // This runs before super.dropView, so getView() still returns the view and the listener can be
    // taken off its pager.
    getView().viewPager.removeOnPageChangeListener(onPageChangedListener);

    // adapter is still null if the view is dropped before the layout callback ran.
    if (adapter != null) {
      adapter.dispose();
    }

    super.dropView(view);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    Icepick.restoreInstanceState(this, savedInstanceState);

    // With no view there is nothing to bind, and only the restored Icepick state is kept.
    if (getView() == null) {
      return;
    }

    ViewUtil.doOnGlobalLayout(getView(), new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // The adapter reads titles.get(position) for every screen position, so getTitles must
        // return at least as many entries as getScreens.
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
