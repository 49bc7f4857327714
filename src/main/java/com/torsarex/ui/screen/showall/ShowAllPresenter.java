/*
 * Presenter for a paged content list. Its init method picks up a cached adapter, tracks the
 * screen, and shows the title and results count. It then either fills the adapter from a list
 * passed in or fetches the first page from FeedRepository. Scrolling near the end of the list
 * triggers further fetches, guarded by loadingInfinity, and each response appends items and stores
 * the next pagination id. Requests go by action and params when params exist, and otherwise fetch
 * related content for id.
 */
package com.torsarex.ui.screen.showall;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.model.feed.Action;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.CategoryFeedViewPresenter;
import com.torsarex.mortar.RecyclerViewPresenter;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.adapter.CommonCardAdapter;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;

import java.util.List;
import java.util.Map;

import mortar.ViewPresenter;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

@Layout(R.layout.screen_show_all)
@CacheViewState(category = true)
public class ShowAllPresenter extends ViewPresenter<ShowAll> {

  /**
   * Number of items remaining below the visible window at which the next page is requested; see
   * onScrolled.
   */
  private static final int INFINITE_SCROLL_THRESHOLD = 5;

  private CommonContentAdapter adapter;
  private String id;
  private int resultsCount;
  /**
   * True while a page request is in flight; it is set in onScrolled and cleared on every callback
   * outcome.
   */
  private boolean loadingInfinity;
  /**
   * Cursor for the next page, taken from body.getNext(); while it is null the infinite scroll
   * listener requests nothing.
   */
  private String paginationId;
  private Map<String, String> params;
  private List<CommonContentModel> commonList;

  private NavigationPresenter navPresenter;
  private FeedRepository feedRepository;
  private TorsaRexAnalytics analytics;
  private FeedResponseMapper feedResponseMapper;
  private String title;
  private DelayedScreenTrackable screenEvent;

  public ShowAllPresenter(NavigationPresenter navPresenter,
      FeedRepository feedRepository,
      TorsaRexAnalytics analytics,
      FeedResponseMapper feedResponseMapper,
      String id,
      String paginationId,
      Map<String, String> params,
      String title,
      int resultsCount,
      List<CommonContentModel> commonList,
      DelayedScreenTrackable screenEvent) {
    this.id = id;
    this.paginationId = paginationId;
    this.params = params;
    this.navPresenter = navPresenter;
    this.title = title;
    this.resultsCount = resultsCount;
    this.commonList = commonList;
    this.feedRepository = feedRepository;
    this.analytics = analytics;
    this.screenEvent = screenEvent;
    this.feedResponseMapper = feedResponseMapper;
  }

  private TorsaRexCallback<FeedBodyModel> contentCallback = new TorsaRexCallback<FeedBodyModel>() {
    @Override public void onComplete(Response<?> response, FeedBodyModel body) {
      // A response is applied only if it succeeded, the adapter exists and a body came back. In
      // every other case the flag is still cleared, so a later scroll can try again.
      if (response.isSuccessful() && adapter != null && body != null) {
        List<CommonContentModel> commonContentList =
            feedResponseMapper.fromResponses(body.getResults());
        // An empty adapter has its items replaced and a non-empty one is appended to, so the first
        // page and later pages share this callback.
        if (adapter.getItemCount() > 0) {
          adapter.appendItems(commonContentList);
        } else {
          adapter.setItems(commonContentList);
        }
        loadingInfinity = false;
        // Storing next here is what advances paging; a null next stops infiniteScrollListener from
        // fetching again.
        paginationId = body.getNext();
      } else {
        loadingInfinity = false;
        Timber.d("Unable to save results!");
      }
    }

    @Override public void onError(Call<?> call, Throwable throwable) {
      loadingInfinity = false;
      Timber.e(throwable, "Failed getting data");
    }
  };

  private RecyclerViewPresenter.InfiniteScrollListener infiniteScrollListener = () -> {
    // More pages load only when something is already shown and a cursor exists, so the first page
    // always comes from init.
    if (adapter.getItemCount() > 0 && null != paginationId) {
      fetchContent();
    }
  };

  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // loadingInfinity is set before onLoadMore so that later scroll events do not start more
      // fetches. The response or error of that fetch clears it.
      if (null != infiniteScrollListener && !loadingInfinity) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager) {
          int visibleItemCount = layoutManager.getChildCount();
          int totalItemCount = layoutManager.getItemCount();
          int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
          // Example: with 10 visible children, first visible position 20 and 35 items in total, 10
          // + 20 + 5 = 35 >= 35, so the next page is requested; with 40 items it is not yet
          // requested.
          if ((visibleItemCount + firstVisibleItem + INFINITE_SCROLL_THRESHOLD) >= totalItemCount) {
            loadingInfinity = true;
            infiniteScrollListener.onLoadMore();
          }
        }
      }
    }
  };

  private ModelOnClickListener<CommonContentModel> onClickListener = new ModelOnClickListener<CommonContentModel>() {
    @Override public void onClicked(CommonContentModel model) {
      // The content event is tracked before the navigation listener handles the click.
      analytics.trackEvent(AnalyticsEvent.CONTENT, model, null);
      navPresenter.getModelActionListener().onClicked(model);
    }
  };

  private void fetchContent() {
    if (null != params) {
      // The since cursor is added only for follow-up pages, and init clears paginationId before
      // the first fetch. The key stays in the params map afterwards and is overwritten on each
      // later page.
      if (null != paginationId && adapter.getItemCount() > 0) {
        params.put("since", paginationId);
      }

      Action action = Action.all;
      if (params.containsKey("action")) {
        // Action.valueOf throws IllegalArgumentException if the string names no Action constant.
        action = Action.valueOf(params.get("action"));
      }

      feedRepository.fetchFeedByAction(action, params, contentCallback);
    } else {
      // Without params, paging uses the related-content fetch with id and the current cursor,
      // which may be null.
      feedRepository.fetchFeedRelated(id, paginationId, contentCallback);
    }
  }

  private String getActionType() {
    if (null != params && params.containsKey("action")) {
      return params.get("action");
    }
    return "";
  }

  private String getQuery() {
    if (null != params && params.containsKey("query")) {
      return params.get("query");
    }
    return "";
  }

  /**
   * Cache key made of the action followed by the query, each empty when absent; screens with equal
   * action and query reuse the same adapter along with its items.
   */
  private String getRecyclerViewKey() {
    return getActionType() + getQuery();
  }

  /**
   * The listener is removed before super.dropView, while getView still returns this view.
   */
  @Override public void dropView(ShowAll view) {
    getView().removeOnScrollListener(onScrollListener);
    feedRepository.cancelPendingRequests();
    super.dropView(view);
  }

  protected NavigationPresenter getNavPresenter() {
    return this.navPresenter;
  }

  public String getPaginationId() {
    return this.paginationId;
  }

  /**
   * Called from ShowAll after inflation. A non-null argument is a restored cursor and overrides
   * the one given at construction.
   */
  @SuppressWarnings("ConstantConditions") public void init(String paginationId) {
    if (null != paginationId) {
      this.paginationId = paginationId;
    }

    // The cached adapter may already hold items from an earlier visit, which decides below whether
    // a fetch is needed.
    adapter = (CommonContentAdapter) navPresenter.getAdaptersCache().getAdapter(CategoryFeedViewPresenter.class,
        getRecyclerViewKey(),
        () -> new CommonCardAdapter(onClickListener)
    );

    try {
      screenEvent.trackScreen();
    } catch (NullPointerException exception) {
      Timber.e(exception);
    }

    // Everything below needs the view; the adapter lookup and screen tracking above still run
    // without it.
    if(null == getView()) {
      return;
    }

    if (resultsCount > 0) {
      // If we have a results count, show the indicator.
      getView().setResultsCount(resultsCount);
      getView().setIndicatorVisible();
    }

    if (null != params) {
      // A cached adapter that already has items is reused as is, so coming back to this screen
      // does not refetch the first page.
      if (adapter.getItemCount() <= 0) {
        // Nullify the current paginationId before we load more content for the destination screen.
        this.paginationId = null;
        fetchContent();
      }
    } else {
      adapter.setItems(commonList);
      // Show the indicator for the result count.
      getView().setIndicatorVisible();
      // To set the results count, we will already have the number of items in the array.
      getView().setResultsCount(commonList.size());
      // The list size is added to any count passed in: for example, 3 passed in with 4 items gives
      // 7.
      resultsCount += commonList.size();
    }

    if (null != params || null != id) {
      // With params or an id, add the scroll listener to enable infinite scroll.
      getView().addRecyclerScrollListener(onScrollListener);
    }

    getView().setAdapter(adapter);
    // Sets the screen's title label.
    getView().setTitleLabel(title);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // Icepick restores this presenter's state-marked fields from the bundle, and onSave writes
    // them back.
    Icepick.restoreInstanceState(this, savedInstanceState);
  }

  @Override protected void onSave(Bundle outState) {
    Icepick.saveInstanceState(this, outState);
  }
}
