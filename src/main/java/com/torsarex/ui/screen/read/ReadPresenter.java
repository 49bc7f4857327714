/*
 * Presenter for the read category feed. It reuses all feed behaviour from
 * CategoryFeedViewPresenter and only fixes which feed is requested, passing its seven
 * collaborators straight to the parent constructor.
 */
package com.torsarex.ui.screen.read;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.model.feed.Action;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.CategoryFeedViewPresenter;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.Map;

@Layout(R.layout.screen_read)
@CacheViewState(category = true)
public class ReadPresenter extends CategoryFeedViewPresenter<Read> {

  public ReadPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository,
                       UserRepository userRepository, NavigationPresenter navPresenter,
                       AppPreferences appPreferences, TorsaRexAnalytics analytics,
                       FeedResponseMapper feedResponseMapper) {
    super(viewFactory, feedRepository, userRepository, navPresenter,appPreferences, analytics, feedResponseMapper);
  }

  /**
   * Returns "read", the name() of the enum constant, which keeps the feed type and the action used
   * by fetchFeed tied to the same value.
   */
  @Override protected String getFeedType() {
    return Action.read.name();
  }

  /**
   * The options and callback are forwarded unchanged; feedRepository is inherited from the parent
   * class.
   */
  @Override protected void fetchFeed(Map<String, String> options, TorsaRexCallback<FeedBodyModel> callback) {
    feedRepository.fetchFeedByAction(Action.read, options, callback);
  }
}
