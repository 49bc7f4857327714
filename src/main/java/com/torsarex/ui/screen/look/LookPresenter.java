/*
 * Presenter for the look feed, built on CategoryFeedViewPresenter. It sets the feed type to
 * Action.look and sends fetches to the repository's look action. Each content click is logged and
 * tracked as a LOOK_CONTENT analytics event before the base class handles it. Its annotations tie
 * it to the screen_look layout and set category on its view-state caching.
 */
package com.torsarex.ui.screen.look;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.model.feed.Action;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.CategoryFeedViewPresenter;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.Map;

import timber.log.Timber;

@Layout(R.layout.screen_look)
@CacheViewState(category = true)
public class LookPresenter extends CategoryFeedViewPresenter<Look> {
  public LookPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository,
      UserRepository userRepository, NavigationPresenter navigationPresenter,
      AppPreferences appPreferences, TorsaRexAnalytics analytics, FeedResponseMapper feedResponseMapper) {
    super(viewFactory, feedRepository, userRepository, navigationPresenter, appPreferences, analytics,
        feedResponseMapper);
  }

  /**
   * Uses the enum constant's name, so the feed type string stays in step with the Action passed in
   * fetchFeed.
   */
  @Override protected String getFeedType() {
    return Action.look.name();
  }

  /**
   * The event is recorded before the base class handles the click. model must not be null, because
   * toString is called on it directly.
   */
  @Override protected void doClick(CommonContentModel model) {
    Timber.d("%s event. model=%s", AnalyticsEvent.LOOK_CONTENT, model.toString());
    analytics.trackEvent(AnalyticsEvent.LOOK_CONTENT, model, null);
    super.doClick(model);
  }

  /**
   * The request body and callback pass through unchanged, so results and errors go to the callback
   * the base class supplied.
   */
  @Override protected void fetchFeed(Map<String, String> body, TorsaRexCallback<FeedBodyModel> callback) {
    feedRepository.fetchFeedByAction(Action.look, body, callback);
  }
}
