/*
 * Fills in the hooks of GridHeaderViewPresenter for the live screen: the analytics screen to
 * report, the view type that renders each row, the request that lists channels, and the click
 * handling. A click on a channel sends a content event with the channel's title and then opens the
 * video screen for that channel. The analytics, service and navigation objects it uses are the
 * ones passed up to the base class.
 */
package com.torsarex.ui.screen.live;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.PropType;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.flow.Layout;
import com.torsarex.model.ChannelModel;
import com.torsarex.mortar.GridHeaderViewPresenter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.screen.video.VideoRequest;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@Layout(R.layout.screen_live)
public class LivePresenter extends GridHeaderViewPresenter<Live, ChannelModel> {

  public LivePresenter(ModelViewFactory viewFactory, TorsaRexService torsaRexService,
      NavigationPresenter navPresenter, TorsaRexAnalytics analytics) {
    super(viewFactory, torsaRexService, navPresenter, analytics);
  }

  /**
   * The screen reported to analytics for this presenter.
   */
  @Override protected AnalyticsScreen getScreenType() {
    return AnalyticsScreen.LIVE_TV;
  }

  /**
   * Selects how the view factory renders each channel row.
   */
  @Override protected ModelViewType getViewType() {
    return ModelViewType.LIVE_LIST_CHANNEL;
  }

  /**
   * The Call comes back unexecuted; running it is left to the caller.
   */
  @Override protected Call<List<ChannelModel>> listContent() {
    return torsaRexService.getChannels();
  }

  @Override protected ModelOnClickListener<ChannelModel> getOnClickListener() {
    // A new listener is built on each call and captures nothing but the presenter's fields.
    return new ModelOnClickListener<ChannelModel>() {
      @Override public void onClicked(ChannelModel model) {
        // The click is tracked before navigating. A channel is no content model, so its kind and
        // title go as the event's properties.
        Map<String, String> props = new HashMap<>();
        props.put(PropType.CONTENT_TYPE.toString(), "channel");
        // A null title is stored as is, since HashMap accepts null values.
        props.put("channel_title", model.getTitle());
        analytics.trackEvent(AnalyticsEvent.CONTENT, props);
        // The whole channel model goes into the request, not just its title.
        navPresenter.goToVideoScreen(new VideoRequest(model));
      }
    };
  }
}
