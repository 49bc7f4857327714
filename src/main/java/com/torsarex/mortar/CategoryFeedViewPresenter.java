/*
 * Loads a paginated content feed into a RecyclerView and keeps it in step with refreshes, login
 * state and the screen lifecycle. init reads the category from the flow Path and takes a cached
 * adapter keyed by feed type and category title. It then either shows the cached items or fetches
 * the first page. Subclasses make the request in fetchFeed, and contentCallback hands the results
 * to loadItems, which replaces or appends items and stores the next cursor. Infinite scroll calls
 * fetchContent for the next page, while pull-to-refresh, a successful network refresh and a
 * content refresh go through onRefresh.
 */
package com.torsarex.mortar;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeEventEvar;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.application.CategoryModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.model.feed.FeedModel;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.ContentRefreshListener;
import com.torsarex.ui.view.nav.Likeable;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.LikeUtil;

import flow.path.Path;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public abstract class CategoryFeedViewPresenter<V extends CategoryFeedView> extends
    RecyclerViewPresenter<V> implements SwipeRefreshLayout.OnRefreshListener, Likeable,
    NavigationPresenter.ScreenResetListener {

  /**
   * Page sizes sent as the limit query value; they are strings because the query map holds
   * strings, and tablets ask for twice as many items (96 against 48).
   */
  private static final String TABLET_PAGE_FETCH_SIZE = "96";
  private static final String PHONE_PAGE_FETCH_SIZE = "48";

  protected FeedRepository feedRepository;
  protected NavigationPresenter navPresenter;
  protected ModelViewFactory viewFactory;
  protected AppPreferences appPreferences;
  protected TorsaRexAnalytics analytics;

  private CommonContentAdapter contentAdapter;
  private String paginationId;
  private boolean isSubscribed;
  private UserRepository userRepository;
  /**
   * Query parameters for the current request, cleared and refilled by each fetchContent.
   */
  protected Map<String, String> map = new HashMap<>();
  private CategoryModel categoryFilter;
  /**
   * Number of pages appended after the first, reported to analytics.
   */
  private int pageCount = 0;

  private FeedResponseMapper feedResponseMapper;

  public CategoryFeedViewPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository,
      UserRepository userRepository, NavigationPresenter navPresenter, AppPreferences appPreferences,
      TorsaRexAnalytics analytics, FeedResponseMapper feedResponseMapper) {
    this.userRepository = userRepository;
    this.viewFactory = viewFactory;
    this.feedRepository = feedRepository;
    this.navPresenter = navPresenter;
    this.appPreferences = appPreferences;
    this.analytics = analytics;
    this.feedResponseMapper = feedResponseMapper;
  }

  @Override public Boolean toggleLiked() {
    return LikeUtil.onToggle(categoryFilter, userRepository, appPreferences);
  }

  @Override public Boolean getLikeStatus() {
    // Needs categoryFilter to have been set by loadCategory, since getId is called on it directly.
    return appPreferences.hasCategory(categoryFilter.getId());
  }

  private void fetchContent(boolean isRefresh, boolean useLastItemDate) {
    map.clear();
    map.put("limit", getPageFetchSize());
    // The since cursor is sent only for next-page loads into a non-empty adapter; it is the next
    // value from the last response, so a first page or a refresh asks from the start.
    if (useLastItemDate && contentAdapter.getItemCount() > 0) {
      map.put("since", paginationId);
    }
    fetchFeed(map, contentCallback);
  }

  protected abstract void fetchFeed(Map<String, String> query, TorsaRexCallback<FeedBodyModel> callback);

  private String getPageFetchSize() {
    return navPresenter.isTablet() ? TABLET_PAGE_FETCH_SIZE : PHONE_PAGE_FETCH_SIZE;
  }

  private boolean hasNoContent() {
    return contentAdapter == null || contentAdapter.getItemCount() == 0;
  }

  private void loadCategory() {
    if (getView() == null) return;
    // The category comes from the flow Path attached to the view's context; when there is none,
    // the previous filter is kept.
    TorsaRexPath feedPath = Path.get(getView().getContext());
    if (feedPath != null) {
      categoryFilter = feedPath.getCategory();
    }
  }

  private void loadItems(List<FeedModel> items, boolean isCached, String paginationId) {
    List<CommonContentModel> feedModels = feedResponseMapper.fromResponses(items);
    // A null adapter means the view was dropped, so the result is ignored and the refresh state is
    // left alone.
    if (contentAdapter == null) {
      Timber.d("Adapter is null. Don't attempt to set items.");
      return;
    } else if (hasNoContent()) {
      contentAdapter.setItems(feedModels);
    } else {
      // Later pages are appended and counted; for example, the first appended page raises
      // pageCount from 0 to 1 and sends "page_num=1".
      if (!isCached) {
        contentAdapter.appendItems(feedModels);
        pageCount++;
        Map<String, String> data = new HashMap();
        data.put(AdobeEventEvar.PAGE_NUM.getKey(), "page_num="+pageCount);
        analytics.trackEvent(AnalyticsEvent.PAGINATION_ACTION, data);
      }
    }

    setRefreshing(false);

    // A null stored cursor marks the first page since init or onRefresh, so this is where the feed
    // or error view is chosen and the infinite scroll listener attached; the new cursor is stored
    // only afterwards.
    if (this.paginationId == null) {
      if (hasNoContent()) {
        showConnectionError();
      } else {
        showFeedView();
      }
      takeRecyclerView(infiniteScrollListener);
    }
    loadingInfinityCompleted();
    // A null next value stops paging, since onLoadMore requires a non-null cursor.
    this.paginationId = paginationId;
  }

  private void setRefreshing(boolean isRefreshing) {
    if (getView() != null) {
      getView().setRefreshing(isRefreshing);
    }
  }

  private void showConnectionError() {
    if (getView() != null) {
      getView().showConnectionError();
    }
  }

  private void showFeedView() {
    if (getView() != null) {
      getView().showFeedView();
    }
  }

  void addContentRefreshListener() {
    navPresenter.addContentRefreshListener(contentRefreshListener);
  }

  public void addRefreshListener() {
    navPresenter.addRefreshListener(refreshListener);
  }

  protected void doClick(CommonContentModel model) {
    analytics.trackEvent(AnalyticsEvent.CONTENT, model, null);
    navPresenter.getModelActionListener().onClicked(model);
  }

  @Override public void dropView(V view) {
    navPresenter.removeScreenResetListener(this);
    // Cancelling pending requests and nulling the adapter keep a late response from loading into a
    // dropped view.
    feedRepository.cancelPendingRequests();
    view.setAdapter(null);
    contentAdapter = null;
    onSave(new Bundle());
    super.dropView(view);
  }

  protected CategoryModel getCategory() {
    return categoryFilter;
  }

  protected CommonContentAdapter getContentAdapter() {
    // Adapters are cached per class and key, so a recreated view gets back the same adapter with
    // its items; the factory makes a new one on a miss.
    return navPresenter.getAdaptersCache()
        .getAdapter(CategoryFeedViewPresenter.class, getRecyclerViewKey(),
            () -> new CommonContentAdapter(getOnClickListener()));
  }

  protected abstract String getFeedType();

  @Override protected NavigationPresenter getNavPresenter() {
    return navPresenter;
  }

  protected ModelOnClickListener<CommonContentModel> getOnClickListener() {
    return onClickListener;
  }

  public String getPaginationId() {
    return paginationId;
  }

  @Override protected RecyclerView getRecyclerView() {
    return getView().getContentRecyclerView();
  }

  protected String getRecyclerViewKey() {
    // Feed type followed by category title, so "top" and "News" give "topNews"; without a category
    // the key is the feed type alone.
    String key = getFeedType();
    if (categoryFilter != null) {
      key += categoryFilter.getTitle();
    }
    return key;
  }

  public void init(String paginationId, boolean isSubscribed) {
    this.paginationId = paginationId;
    this.isSubscribed = true;

    if (getView() == null) return;
    // The category is loaded before getContentAdapter because the cache key includes its title.
    loadCategory();
    // The list stays hidden until a branch below shows it, or until loadItems shows the feed view
    // after the first page.
    getView().getContentRecyclerView().setVisibility(View.INVISIBLE);
    contentAdapter = getContentAdapter();

    getView().setAdapter(contentAdapter);
    getView().setOnRefreshListener(this);
    // The network refresh reloads into the adapter, so it is listened to once the adapter is set.
    addRefreshListener();

    boolean nowSubscribed = appPreferences.isSubscriptionLogin();
    // A non-empty adapter came from the cache, and its items are shown as they are. If the login
    // state differs from the stored flag, which was set to true above, the feed is reloaded
    // instead.
    if (contentAdapter == null || contentAdapter.getItemCount() > 0) {
      if (nowSubscribed != this.isSubscribed) {
        this.isSubscribed = nowSubscribed;
        onRefresh();
        getView().getContentRecyclerView().setVisibility(View.VISIBLE);
      } else {
        getView().getContentRecyclerView().setVisibility(View.VISIBLE);
        takeRecyclerView(infiniteScrollListener);
      }
    } else {
      // An empty adapter starts a first-page load with no cursor, and the spinner stays on until
      // loadItems or onError clears it.
      this.paginationId = null;
      this.isSubscribed = appPreferences.isSubscriptionLogin();
      setRefreshing(true);
      fetchContent(false, false);
      if (contentAdapter.getItemCount() > 0) {
        map.put("since", paginationId);
      }
    }
    // Removed again by offScreen and dropView, and added back by onScreen.
    navPresenter.addScreenResetListener(this);
  }

  boolean isSubscribed() {
    return true;
  }

  void offScreen() {
    navPresenter.removeScreenResetListener(this);
  }

  public void onConfigurationChanged() {
    // On tablets the adapter is set again so every item is bound afresh in the grid; phones only
    // notify a data change.
    if (navPresenter.isTablet()) {
      getView().setAdapter(contentAdapter);
    } else {
      getView().notifyDataChanged();
    }
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    Icepick.restoreInstanceState(this, savedInstanceState);
  }

  /**
   * Clears the cursor and items, and cancels a fetch still running, before fetching, so the
   * response goes through setItems as a first page.
   */
  @Override public void onRefresh() {
    setRefreshing(true);
    paginationId = null;
    contentAdapter.setItems(new ArrayList<>());
    feedRepository.cancelPendingRequests();
    fetchContent(true, false);
  }

  @Override public void onReset() {
    // Scrolls back to the first item when the screen is reset.
    getView().getContentRecyclerView().smoothScrollToPosition(0);
  }

  @Override public void onSave(Bundle outState) {
    // Stores the cursor under PAGINATION_ID and a fixed true under IS_SUBSCRIBED, before the
    // superclass and Icepick add their state.
    outState.putBoolean("IS_SUBSCRIBED", true);
    outState.putString("PAGINATION_ID", paginationId);
    super.onSave(outState);
    Icepick.saveInstanceState(this, outState);
  }
  
  void onScreen() {
    navPresenter.addScreenResetListener(this);
  }

  void removeContentRefreshListener() {
    navPresenter.removeContentRefreshListener(contentRefreshListener);
  }

  public void removeRefreshListener() {
    navPresenter.removeRefreshListener(refreshListener);
  }

  private TorsaRexCallback<FeedBodyModel> contentCallback =
      new TorsaRexCallback<FeedBodyModel>() {
        public void onComplete(Response<?> response, FeedBodyModel contentFeed) {
          // Successful responses with a body go to loadItems, which gets the status-code-304 check
          // as isCached and the response's next value as the new cursor; other responses are only
          // logged.
          if (response.isSuccessful()) {
            if (contentFeed != null) {
              loadItems(contentFeed.getResults(), response.code() == 304, contentFeed.getNext());
            }
          } else {
            Timber.e("Get feed failed");
          }
        }

        public void onError(Call<?> call, Throwable t) {
          // Canceled calls, such as those from onRefresh or dropView, show no error, but the
          // spinner is cleared in every case.
          if (call != null && !call.isCanceled()) {
            showConnectionError();
            navPresenter.notifyNoTorsaRexConnection();
            Timber.e(t, "Failed to get feed");
          }
          setRefreshing(false);
        }
      };

  private InfiniteScrollListener infiniteScrollListener = new InfiniteScrollListener() {
    @Override public void onLoadMore() {
      // More is fetched only when there are items and a cursor to continue from.
      if (contentAdapter.getItemCount() > 0 && paginationId != null) fetchContent(false, true);
    }
  };

  /**
   * Each click is sent to analytics and then to the navigation presenter's model action listener
   * through doClick.
   */
  private ModelOnClickListener<CommonContentModel> onClickListener = this::doClick;

  private NetworkManager.RefreshListener refreshListener = new NetworkManager.RefreshListener() {
    @Override public void onRefreshSuccess() {
      // After a successful network refresh, the feed is reloaded when isSubscriptionLogin()
      // returns false.
      if (!appPreferences.isSubscriptionLogin()) {
        isSubscribed = true;
        onRefresh();
      }
    }

    @Override public void onRefreshFailure() {

    }
  };

  private ContentRefreshListener contentRefreshListener = () -> {
    // The feed is reloaded, only while an adapter is attached.
    if (contentAdapter != null) {
      onRefresh();
    }
  };
}
