/*
 * Drives the home pager's four tabs, For You, Read, Look and Watch, and reports each selected page
 * to analytics. It supplies parallel arrays of button ids, title strings and screen paths whose
 * indexes must line up. onLoad restores Icepick state and registers a reset listener with the
 * navigation presenter. onSave saves state and removes that listener, so the listener is attached
 * only from a load until the next save. The listener expands the view's app bar whenever a view is
 * present.
 */
package com.torsarex.ui.screen.home;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.foryou.screen.ForYouScreen;
import com.torsarex.ui.screen.look.screen.LookScreen;
import com.torsarex.ui.screen.read.screen.ReadScreen;
import com.torsarex.ui.screen.screenpagers.CoordinatorWithPagerPresenter;
import com.torsarex.ui.screen.watch.screen.WatchScreen;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;

import java.util.Map;

@CacheViewState
@Layout(R.layout.screen_home)
public class HomePresenter extends CoordinatorWithPagerPresenter<Home> {

  private TorsaRexAnalytics analytics;

  public HomePresenter(NavigationPresenter navPresenter,
                       TorsaRexAnalytics analytics) {
    super(navPresenter);
    this.analytics = analytics;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    Icepick.restoreInstanceState(this, savedInstanceState);
    // Adding the listener here and removing it in onSave keeps one registration per load, provided
    // every onLoad is followed by an onSave.
    navPresenter.addScreenResetListener(screenResetListener);
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    Icepick.saveInstanceState(this, outState);
    navPresenter.removeScreenResetListener(screenResetListener);
  }

  /**
   * Index i in getIds, getTitles and getScreens describes the same tab, and onPageSelected assumes
   * that same order. Reordering one array means reordering the other two and the switch cases.
   */
  @Override protected Integer[] getIds() {
    return new Integer[] {
        R.id.button_nav_foryou,
        R.id.button_nav_read,
        R.id.button_nav_look,
        R.id.button_nav_watch,
    };
  }

  @Override protected Integer[] getTitles() {
    return new Integer[] {
        R.string.title_for_you,
        R.string.title_read,
        R.string.title_look,
        R.string.title_watch,
    };
  }

  @Override protected TorsaRexPath[] getScreens() {
    return new TorsaRexPath[] {
        new ForYouScreen(),
        new ReadScreen(),
        new LookScreen(),
        new WatchScreen(),
    };
  }

  // Expands the app bar again when the screen is reset.
  private NavigationPresenter.ScreenResetListener screenResetListener = () -> {
    // The view is checked first so a reset arriving with no view attached does nothing instead of
    // dereferencing a missing view.
    if (hasView()) {
      getView().appBarLayout.setExpanded(true);
    }
  };

  /**
   * Each position maps to one AnalyticsScreen value, so position 2 tracks LOOK. Positions outside
   * 0 to 3 match no case and track nothing.
   */
  @Override protected void onPageSelected(int position) {
    switch (position) {
      case 0:
        trackPage(AnalyticsScreen.FOR_YOU);
        break;
      case 1:
        trackPage(AnalyticsScreen.READ);
        break;
      case 2:
        trackPage(AnalyticsScreen.LOOK);
        break;
      case 3:
        trackPage(AnalyticsScreen.WATCH);
        break;
    }
  }

  private void trackPage(AnalyticsScreen screen) {
    // The lowercased toString of the screen serves both as the level-one variable and as the page
    // name passed to buildMetadata.
    String pageName = screen.toString().toLowerCase();
    Map<String, String> metadata =
        new AdobeScreenContentBuilder().setLevelOneVar(pageName).buildMetadata(pageName);
    analytics.trackScreen(screen, metadata);
  }
}
