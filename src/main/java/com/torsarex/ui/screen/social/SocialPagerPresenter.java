/*
 * Holds the photo list and the selected index for the social pager view, and reports a screen-view
 * analytics event when the view loads.
 */
package com.torsarex.ui.screen.social;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.flow.Layout;
import com.torsarex.model.SocialModel;
import com.torsarex.ui.view.factory.ModelViewFactory;

import java.util.List;
import java.util.Map;

import mortar.ViewPresenter;

@Layout(R.layout.screen_social_pager)
public class SocialPagerPresenter extends ViewPresenter<SocialPager> {

  protected final ModelViewFactory viewFactory;
  /**
   * SocialPager reads these two fields directly when it inflates; index is the page shown first.
   */
  protected List<SocialModel> photos;
  protected int index;
  private TorsaRexAnalytics analytics;

  public SocialPagerPresenter(List<SocialModel> photos, int position, ModelViewFactory viewFactory, TorsaRexAnalytics analytics) {
    super();
    this.photos = photos;
    this.index = position;
    this.viewFactory = viewFactory;
    this.analytics = analytics;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Tracking happens only while a view is attached. An index past the list, for example 5 with 3
    // photos, reports "no photo" as the third level instead of reading the list.
    if (getView() != null) {
      String levelThreeVar = index < photos.size() ? photos.get(index).getTitle() : "no photo";
      Map<String, String> props = new AdobeScreenContentBuilder()
          .setLevelOneVar("instagram photo")
          .setLevelTwoVar("no gallery")
          .setLevelThreeVar(levelThreeVar)
          .buildMetadata("instagram photo");

      analytics.trackScreen(AnalyticsScreen.INSTAGRAM, props);
    }
  }
}
