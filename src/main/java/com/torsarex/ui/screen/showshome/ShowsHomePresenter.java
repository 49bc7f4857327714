/*
 * Drives a two-page pager from three parallel arrays, where entries at the same index belong
 * together. Position 0 pairs ShowsScreen with the shows label and the shows nav button id.
 * Position 1 pairs LiveScreen with the live TV label and its button id. The showFeatured flag
 * given at construction is passed on to the shows page.
 */
package com.torsarex.ui.screen.showshome;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.live.screen.LiveScreen;
import com.torsarex.ui.screen.screenpagers.CoordinatorWithPagerPresenter;
import com.torsarex.ui.screen.shows.screen.ShowsScreen;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.Map;

@Layout(R.layout.screen_shows_home)
@CacheViewState
public class ShowsHomePresenter extends CoordinatorWithPagerPresenter<ShowsHome> {
  private TorsaRexAnalytics analytics;
  private boolean showFeatured;

  public ShowsHomePresenter(NavigationPresenter baseNavigationPresenter, TorsaRexAnalytics analytics, boolean showFeatured) {
    super(baseNavigationPresenter);
    this.analytics = analytics;
    this.showFeatured = showFeatured;
  }

  @Override protected TorsaRexPath[] getScreens() {
    // This order sets the page positions that getTitles and getIds must match; reordering one
    // array without the others mislabels pages.
    return new TorsaRexPath[] { new ShowsScreen(showFeatured), new LiveScreen() };
  }

  @Override protected Integer[] getTitles() {
    return new Integer[] { R.string.shows_label, R.string.live_tv };
  }

  @Override protected Integer[] getIds() {
    return new Integer[] { R.id.button_nav_shows, R.id.button_nav_live_tv };
  }

  @Override protected void onPageSelected(int position) {
    switch (position) {
      default:
        return;
    }
  }

  private void trackPage(AnalyticsScreen screen) {
    // The lowercased screen name serves as both the level-one variable and the name given to
    // buildMetadata, and the resulting map is reported along with the screen.
    String lowerScreenName =  screen.toString().toLowerCase();
    Map<String, String> metadata = new AdobeScreenContentBuilder()
        .setLevelOneVar(lowerScreenName)
        .buildMetadata(lowerScreenName);
    analytics.trackScreen(screen, metadata);
  }
}
